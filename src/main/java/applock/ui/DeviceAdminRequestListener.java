/*
 * Starts the system request to make the admin component of UninstallProtectionActivity a device
 * administrator, whichever dialog button was pressed.
 */
package applock.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.lansatia.applock.R;
import com.lansatia.applock.settings.UninstallProtectionActivity;

public final class DeviceAdminRequestListener implements DialogInterface.OnClickListener {
    public final UninstallProtectionActivity activity;

    public DeviceAdminRequestListener(UninstallProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
        intent.putExtra("android.app.extra.DEVICE_ADMIN", activity.adminComponent);
        intent.putExtra("android.app.extra.ADD_EXPLANATION", activity.getString(R.string.info));
        // The outcome comes back to the activity's onActivityResult under request code 1, and the
        // info string is the explanation shown on the system screen.
        activity.startActivityForResult(intent, 1);
    }
}
