/*
 * Closes the face-down type dialog and restores the radio selection from the stored type, so a
 * cancelled choice does not stay checked.
 */
package applock.ui;

import android.view.View;

import com.lansatia.applock.R;
import com.lansatia.applock.settings.FaceDownLockActivity;

public final class FaceDownTypeCancelListener implements View.OnClickListener {
    public final FaceDownLockActivity activity;

    public FaceDownTypeCancelListener(FaceDownLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
        // An unset type reads as 0 and checks button1; a value outside 0 to 2 leaves the buttons
        // as they are.
        if (activity.prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
            activity.button1.setChecked(true);
        } else if (activity.prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
            activity.button2.setChecked(true);
        } else if (activity.prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
            activity.button3.setChecked(true);
        }
    }
}
