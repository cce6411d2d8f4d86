/*
 * Broadcast receiver that shows the lock notification through StorageUtils each time it fires,
 * ignoring the intent's content.
 */
package com.lansatia.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.storage.StorageUtils;

public class ScheduledNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        StorageUtils.showLockNotification(context);
    }
}
