/*
 * Device admin receiver whose disable request returns a warning string for the system to show
 * before admin rights are removed. onReceive aborts the disable-request broadcast, then hands
 * every intent to DeviceAdminReceiver, which dispatches to the callbacks below.
 */
package com.lansatia.applock.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.lansatia.applock.R;

public class UnInstallAppProtectionReceiver extends DeviceAdminReceiver {

    /*
     * (non-Javadoc)
     *
     * @see
     * android.app.admin.DeviceAdminReceiver#onEnabled(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onEnabled(Context context, Intent intent) {
        // The formatted status string is not used further, so enabling has no visible effect here.
        context.getString(R.string.admin_receiver_status,context.getString(R.string.admin_receiver_status_enabled));
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.app.admin.DeviceAdminReceiver#onDisableRequested(android.content.
     * Context, android.content.Intent)
     */
    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        return context.getString(R.string.admin_receiver_status_disable_warning);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.app.admin.DeviceAdminReceiver#onDisabled(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onDisabled(Context context, Intent intent) {
        // As in onEnabled, the formatted string is not used further.
        context.getString(R.string.admin_receiver_status,context.getString(R.string.admin_receiver_status_disabled));
    }

    /*
     * (non-Javadoc)
     *
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Compares by reference and then by equals. A null action gives false and is passed on
        // unchanged.
        boolean preventCallingApp = (DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLE_REQUESTED == action)
                || ((action != null) && (action.equals(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLE_REQUESTED)));
        if (preventCallingApp) {
            // abortBroadcast only takes effect for ordered broadcasts. The intent is still
            // delivered to super.onReceive afterwards.
            abortBroadcast();
        }
        super.onReceive(context, intent);
    }

}
