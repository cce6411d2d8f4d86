/*
 * Click handler whose action code picks one settings behaviour. Codes 0, 1 and 4 open the
 * security-question, privacy-policy and uninstall-protection screens, codes 2 and 3 switch between
 * the two settings tabs, and any other code closes the main menu dialog. Codes 0 to 4 require host
 * to be a SettingActivity and the rest a MainActivity, otherwise the cast throws
 * ClassCastException.
 */
package applock.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.MainActivity;
import com.lansatia.applock.PrivacyPolicyActivity;
import com.lansatia.applock.R;
import com.lansatia.applock.settings.SettingActivity;
import com.lansatia.applock.settings.SetupSecurityQuestionActivity;
import com.lansatia.applock.settings.UninstallProtectionActivity;

public final class SettingsNavigationListener implements View.OnClickListener {
    public final FaceDownLockBaseActivity host;
    public final int action;

    public SettingsNavigationListener(FaceDownLockBaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Context context = (SettingActivity) host;
                int none = SettingActivity.NONE;
                Intent intent = new Intent(context, SetupSecurityQuestionActivity.class);
                // NO_USER_ACTION keeps the current activity from getting onUserLeaveHint for this
                // switch; every launch in this method sets it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // Only the security-question screen gets the from_settings extra, set to true.
                intent.putExtra("from_settings", true);
                context.startActivity(intent);
                return;
            case 1:
                Context context1 = (SettingActivity) host;
                int none1 = SettingActivity.NONE;
                Intent intent1 = new Intent(context1, PrivacyPolicyActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                context1.startActivity(intent1);
                return;
            case 2:
                SettingActivity settingActivity1 = (SettingActivity) host;
                // Cases 2 and 3 mirror each other: the divider of the shown tab gets border_color
                // and the other gets app_background, and only the matching layout stays visible.
                settingActivity1.divider.setBackgroundColor(settingActivity1.getResources().getColor(R.color.border_color));
                settingActivity1.divider1.setBackgroundColor(settingActivity1.getResources().getColor(R.color.app_background));
                settingActivity1.applockSettingsLayout.setVisibility(View.VISIBLE);
                settingActivity1.appSettingsLayout.setVisibility(View.GONE);
                return;
            case 3:
                SettingActivity settingActivity2 = (SettingActivity) host;
                settingActivity2.divider1.setBackgroundColor(settingActivity2.getResources().getColor(R.color.border_color));
                settingActivity2.divider.setBackgroundColor(settingActivity2.getResources().getColor(R.color.app_background));
                settingActivity2.applockSettingsLayout.setVisibility(View.GONE);
                settingActivity2.appSettingsLayout.setVisibility(View.VISIBLE);
                return;
            case 4:
                Context context2 = (SettingActivity) host;
                int none2 = SettingActivity.NONE;
                Intent intent2 = new Intent(context2, UninstallProtectionActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                context2.startActivity(intent2);
                return;
            default:
                ((MainActivity) host).menuDialog.dismiss();
                return;
        }
    }
}
