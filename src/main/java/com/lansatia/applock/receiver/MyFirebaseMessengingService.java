package com.lansatia.applock.receiver;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.storage.StorageUtils;

public class MyFirebaseMessengingService extends FirebaseMessagingService{

    public MyFirebaseMessengingService(){

    }

    @Override
    public void d() {
        StorageUtils.showLockNotification(MyFirebaseMessengingService.this);
    }

}
