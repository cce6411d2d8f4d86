/*
 * Reveals the set-password layout of ClockPasswordActivity and closes the dialog the hint came
 * from.
 */
package applock.ui;

import android.app.Dialog;
import android.view.View;

import com.lansatia.applock.settings.ClockPasswordActivity;

public final class ClockHintClickListener implements View.OnClickListener {
    public final ClockPasswordActivity activity;
    public final Dialog dialog;

    public ClockHintClickListener(ClockPasswordActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.ll_set_password.setVisibility(View.VISIBLE);
        // Calling cancel rather than dismiss also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
