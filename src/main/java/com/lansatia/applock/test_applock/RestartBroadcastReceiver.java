package com.lansatia.applock.test_applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.lansatia.applock.appLock.AppListService;

// Class is used to restart the service when this broadcast is received.
public class RestartBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Restart service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the service is started as a foreground service.
            ContextCompat.startForegroundService(context, new Intent(context, AppListService.class));
        } else {
            // Before Android O, a plain startService call from a receiver is allowed.
            context.startService(new Intent(context, AppListService.class));
        }
    }
}
