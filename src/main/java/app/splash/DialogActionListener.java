/*
 * Click listener that calls rateApp on the activity and only then dismisses the given dialog, so
 * the dialog is still showing while rateApp runs.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import com.lansatia.applock.MainActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogActionListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.rateApp();
        dialog.dismiss();
    }
}
