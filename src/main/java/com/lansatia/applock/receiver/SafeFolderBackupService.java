/*
 * Copies the calendar_vaultapp.db database file into a hidden folder on external storage from a
 * foreground IntentService. startBackup launches the service with the backup action, using
 * startForegroundService from Android O on. onHandleIntent calls startForeground before any work,
 * then copies only for that action and only while external storage is writable. All failures are
 * logged and otherwise ignored.
 */
package com.lansatia.applock.receiver;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class SafeFolderBackupService extends IntentService {

    /**
     * Any failure to start the service is logged and swallowed, so callers never see an exception.
     */
    public static void startBackup(Context context){
        try {
            Intent intent = new Intent(context, SafeFolderBackupService.class);
            intent.setAction("mysecretfolder.action.BACKUP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SafeFolderBackupService() {
        super("SafeFolderBackupService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if(intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is this app's package name.
                final String NOTIFICATION_CHANNEL_ID = new StringBuilder().append(getPackageName()).toString();
                // With IMPORTANCE_NONE, notifications on this channel are not shown to the user.
                final NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Background Service", NotificationManager.IMPORTANCE_NONE);
                channel.setLightColor(Color.BLUE);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setContentTitle("App is running in background");
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
                notificationBuilder.setCategory(Notification.CATEGORY_SERVICE);
                // Called first, before any file work, because a service started with
                // startForegroundService must enter the foreground promptly or the system treats
                // it as failing.
                startForeground(3, notificationBuilder.build());
            } else {
                startForeground(3, new Notification());
            }

            final String action = intent.getAction();
            if ("mysecretfolder.action.BACKUP".equals(action)) {
                try {
                    File sd = Environment.getExternalStorageDirectory();
                    if (sd.canWrite()) {
                        String currentDBPath = getDatabasePath("calendar_vaultapp.db").getAbsolutePath();
                        // The leading dot makes the folder hidden in Unix-style directory
                        // listings.
                        String destination_folder_path = sd + File.separator + ".Calendar_usemysmartapp";
                        String backupDBPath = destination_folder_path + "/" + "calendar_vaultapp.db";
                        // Returns false when the folder already exists, which is fine here. If the
                        // folder still cannot be made, opening the output file throws into the
                        // catch.
                        new File(destination_folder_path).mkdirs();
                        File currentDB = new File(currentDBPath);
                        File backupDB = new File(backupDBPath);
                        if (currentDB.exists()) {
                            try (FileChannel src = new FileInputStream(currentDB).getChannel();
                                 FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                                // Copies the whole file starting at position 0. The
                                // FileOutputStream was opened without append, so any earlier
                                // backup is truncated first.
                                dst.transferFrom(src, 0, src.size());
                                src.close();
                                dst.close();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
