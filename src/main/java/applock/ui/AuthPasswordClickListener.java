/*
 * Checks the typed password against the one in PreferenceStore, then either moves on through
 * goToMain or records a failed try and shows a toast.
 */
package applock.ui;

import android.view.View;
import android.widget.Toast;

import app.storage.PreferenceStore;

import com.lansatia.applock.R;
import com.lansatia.applock.settings.AuthByFingerPrint;

public final class AuthPasswordClickListener implements View.OnClickListener {
    public final AuthByFingerPrint activity;

    public AuthPasswordClickListener(AuthByFingerPrint activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.passwordEdit.getText().toString().equals(PreferenceStore.getPassword(activity))) {
            activity.goToMain();
        } else {
            // The intruder capture runs only when its switch is on, and before the counter
            // changes.
            if (PreferenceStore.isIntruderSwitchOn(activity)) {
                activity.captureIntruder();
            }
            // The counter runs 0, 1, then back to 0 on the second failure, since any value above 1
            // is reset.
            activity.failedAttempts++;
            if (activity.failedAttempts > 1) {
                activity.failedAttempts = 0;
            }
            Toast.makeText(activity, R.string.enter_correct_password, Toast.LENGTH_SHORT).show();
        }
    }
}
