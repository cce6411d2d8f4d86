// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging):
// no messages or tokens ever arrive on this machine, so its callbacks are never called.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
