/*
 * JobIntentService worker that reschedules the daily notification through StorageUtils, passing
 * true, for each queued intent.
 */
package com.lansatia.applock.receiver;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.storage.StorageUtils;

public class BackgroundNotificationService extends JobIntentService {
    public static final int jobId = 0;
    @Override
    public void onHandleWork(Intent intent) {
        StorageUtils.scheduleDailyNotification(this, true);
    }
}
