/*
 * Click listener that closes the exit dialog when present, finishes this activity and those below
 * it with the same task affinity, and then ends the process with System.exit(0).
 */
package app.splash;

import android.view.View;

import com.lansatia.applock.ExitActivity;

public final class ExitConfirmListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitConfirmListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.exitDialog != null) {
            activity.exitDialog.dismiss();
        }
        activity.finishAffinity();
        // terminate process
        System.exit(0);
    }
}
