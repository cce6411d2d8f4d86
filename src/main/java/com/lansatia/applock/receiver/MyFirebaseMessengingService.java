/*
 * Firebase messaging service that shows the lock notification through StorageUtils on each
 * incoming message, regardless of the message's content.
 */
package com.lansatia.applock.receiver;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.storage.StorageUtils;

public class MyFirebaseMessengingService extends FirebaseMessagingService{

    public MyFirebaseMessengingService(){

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        StorageUtils.showLockNotification(MyFirebaseMessengingService.this);
    }

}
