/*
 * Click listener that dismisses the ExitActivity's exitDialog when one is set, and otherwise does
 * nothing. The activity keeps running.
 */
package app.splash;

import android.view.View;

import com.lansatia.applock.ExitActivity;

public final class ExitCancelListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitCancelListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.exitDialog != null) {
            activity.exitDialog.dismiss();
        }
    }
}
