/*
 * Key listener for the exit dialog. The back key closes exitDialog, if set, and is reported as
 * consumed. Every other key returns false, so normal handling goes on.
 */
package app.splash;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lansatia.applock.ExitActivity;

public final class ExitKeyListener implements DialogInterface.OnKeyListener {
    public final ExitActivity activity;

    public ExitKeyListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (activity.exitDialog != null) {
                activity.exitDialog.dismiss();
            }
            // The event action isn't checked, so both the key-down and the key-up of back reach
            // this point.
            return true;
        }
        return false;
    }
}
