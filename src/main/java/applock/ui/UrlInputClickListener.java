/*
 * Validates the URL typed into the face-down dialog; if it passes, saves it as the face-down
 * target with type 2 and closes the dialog.
 */
package applock.ui;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lansatia.applock.R;
import com.lansatia.applock.settings.FaceDownLockActivity;


public final class UrlInputClickListener implements View.OnClickListener {
    public final FaceDownLockActivity activity;
    public final EditText urlInput;

    public UrlInputClickListener(FaceDownLockActivity activity, EditText editText) {
        this.activity = activity;
        urlInput = editText;
    }

    @Override
    public final void onClick(View view) {
        // Empty text, or text not matching Patterns.WEB_URL, shows a toast and leaves the dialog
        // and the stored values unchanged.
        if (TextUtils.isEmpty(urlInput.getText()) || !Patterns.WEB_URL.matcher(urlInput.getText()).matches()) {
            Toast.makeText(activity, "Please enter valid URL", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.prefHelper.put(R.string.pref_face_down_type, 2).commit();
        activity.prefHelper.put(R.string.pref_face_down_string, urlInput.getText().toString()).commit();
        activity.dialog.dismiss();
    }
}
