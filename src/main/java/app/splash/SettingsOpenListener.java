package app.splash;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lansatia.applock.MainActivity;

/**
 * Click listener that cancels the MainActivity's alert dialog and then opens the system Settings
 * screen.
 */
public final class SettingsOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.cancel();
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // FLAG_ACTIVITY_NO_USER_ACTION suppresses the onUserLeaveHint callback for this launch.
        // FLAG_ACTIVITY_NEW_TASK starts Settings in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("no_user_leave_hint", true);
        activity.startActivity(intent);
    }
}
