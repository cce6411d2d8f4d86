/*
 * After dismissing, stores pref_show_info = true in the default shared preferences. This happens
 * only while the activity is not finishing and a builder was supplied; otherwise nothing is
 * written.
 */
package app.splash;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.lansatia.applock.MainActivity;

/**
 * Dismisses the info dialog and records that it has been shown.
 */
public final class InfoDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog.Builder dialogBuilder;
    public final MainActivity activity;

    public InfoDialogListener(MainActivity activity, AlertDialog.Builder dialogBuilder) {
        this.activity = activity;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!activity.isFinishing() && dialogBuilder != null) {
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            // commit() writes synchronously on the calling thread, unlike apply(), and its boolean
            // result is not checked here.
            sharedPreferences.edit().putBoolean("pref_show_info", true).commit();
            dialog.dismiss();
        }
    }

}
