/*
 * Watches outgoing calls while the dial-launch preference is on or StorageUtils.enabled is true.
 * When the dialled number equals the stored password or the default launch number, it cancels the
 * call and opens SplashActivity in a new task. Any other number, or a missing number extra, lets
 * the call proceed untouched.
 */
package com.lansatia.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansatia.applock.R;
import com.lansatia.applock.SplashActivity;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;

/**
 * This is a broadcast receiver which listens for outgoing calls and then checks whether
 * that number is {@link R.string#pref_def_dial_launch_number} or same as the password.
 */
public class CustomOutgoingCallReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        final boolean setIsEnableCallFromHome = pref.getBoolean("pref_key_dial_launch", false);

        String number = (intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER) != null) ?
                                intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER) : null;
        String password = PreferenceStore.getPassword(context);

        String default_dial_number = context.getString(R.string.pref_def_dial_launch_number);
        if(setIsEnableCallFromHome || StorageUtils.enabled){
            if(number != null && (number.equals(password) || number.equals(default_dial_number))){
                // Clearing the result data of the ordered outgoing-call broadcast stops the call
                // from being placed.
                setResultData(null);
                Intent i = new Intent(context, SplashActivity.class);
                // Needed because a receiver's context is not an activity, and starting an activity
                // from it requires a new task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }
}
