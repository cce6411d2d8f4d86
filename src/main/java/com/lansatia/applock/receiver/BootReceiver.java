/*
 * Forwards each received broadcast into BackgroundNotificationService's JobIntentService queue, so
 * the daily notification gets rescheduled outside the receiver.
 */
package com.lansatia.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Retargets the incoming intent itself so the service receives it as its work item.
        intent.setClass(context, BackgroundNotificationService.class);
        int jobId = BackgroundNotificationService.jobId;
        // Hand the intent to the work queue of BackgroundNotificationService
        JobIntentService.enqueueWork(context, BackgroundNotificationService.class, 1000, intent);
    }
}
