package com.lansatia.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import c0.h_2;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.setClass(context, BackgroundNotificationService.class);
        int jobId = BackgroundNotificationService.jobId;
        // Hand the intent to the work queue of BackgroundNotificationService
        ComponentName componentName = new ComponentName(context, BackgroundNotificationService.class);
        synchronized (h_2.f) {
            h_2.g_2 workEnqueuer = h_2.b(context, componentName, true, 1000);
            workEnqueuer.b(1000);
            workEnqueuer.a(intent);
        }
    }
}
