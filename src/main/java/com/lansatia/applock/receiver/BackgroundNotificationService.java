package com.lansatia.applock.receiver;

import c0.h_2;

import app.storage.StorageUtils;

public class BackgroundNotificationService extends h_2 {
    public static final int jobId = 0;
    @Override
    public void c() {
        StorageUtils.scheduleDailyNotification(this, true);
    }
}
