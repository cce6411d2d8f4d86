// Stand-in for Firebase Cloud Messaging's RemoteMessage, the type of onMessageReceived's argument.
package com.google.firebase.messaging;

public class RemoteMessage {
}
