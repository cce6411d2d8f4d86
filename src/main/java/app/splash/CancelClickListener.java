/*
 * Click listener that cancels the dialog held in MainActivity.alertDialog, so that field must be
 * set before any click arrives.
 */
package app.splash;

import android.view.View;

import com.lansatia.applock.MainActivity;

public final class CancelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.cancel();
    }
}
