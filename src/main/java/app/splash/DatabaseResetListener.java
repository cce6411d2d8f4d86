/*
 * Dialog button listener that first dismisses the dialog and then runs checkBackupAndRestore on
 * the activity. The which argument is ignored, so every button acts alike.
 */
package app.splash;

import android.content.DialogInterface;

import com.lansatia.applock.MainActivity;

public final class DatabaseResetListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DatabaseResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.checkBackupAndRestore();
    }
}
