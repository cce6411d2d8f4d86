/*
 * Firebase messaging service that receives new registration tokens and does nothing with them.
 */
package com.lansatia.applock.receiver;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanseIdService extends FirebaseMessagingService  {

    @Override
    public void onNewToken(String token) {
    }
}
