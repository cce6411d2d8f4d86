package com.lansatia.applock.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.lansatia.applock.R;
import com.lansatia.applock.model.ToDoList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * In onReceive this is assigned only when the reminder text is non-empty. While it stays null,
     * the final notify step is skipped.
     */
    public NotificationCompat.Builder notificationBuilder ;

    @Override
    public void onReceive(Context context, Intent intent) {
        ToDoList toDoList = null;
        if(intent.getByteArrayExtra("todoListId")!=null) {

            byte[] b = intent.getByteArrayExtra("todoListId");
            ByteArrayInputStream bais =
                    new ByteArrayInputStream(intent.getByteArrayExtra("todoListId"));
            ObjectInputStream ois = null;
            try {
                // Each class descriptor in the stream is checked by name before it is resolved.
                // The first rejected name aborts readObject with InvalidClassException, which the
                // IOException handler below logs.
                ois = new ObjectInputStream(bais) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        if (!isExpectedClass(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "Unexpected class in reminder data");
                        }
                        return super.resolveClass(desc);
                    }
                };
                toDoList = (ToDoList) ois.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // ois stays null if the constructor threw on a bad stream header, so there is
                // nothing to close in that case.
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if(toDoList!=null) {
            Toast.makeText(context, R.string.alarm_toast, Toast.LENGTH_LONG).show();

            // Falls back to the notification sound when no default alarm sound is available.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (notification == null) {
                notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_nav_app_icon);

            final long when = System.currentTimeMillis();

            Intent intentDismiss = new Intent();
            PendingIntent pIntent;
            // From API 30 on, the PendingIntent is created immutable. Before that,
            // FLAG_CANCEL_CURRENT replaces any existing PendingIntent with the same request code
            // 0.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pIntent = PendingIntent.getActivity(context, 0, intentDismiss, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pIntent = PendingIntent.getActivity(context, 0, intentDismiss, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            final NotificationManager mNotificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Without reminder text no builder is made here, so no notification is posted further
            // down.
            if (toDoList.getRemindertext() != null && !toDoList.getRemindertext().isEmpty()) {

                // Both branches set the same fields. Only the O-and-later branch passes a channel
                // id to the builder constructor.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(context, "primary_notification_channel");
                    notificationBuilder.setWhen(when);
                    notificationBuilder.setContentText(toDoList.getRemindertext());
                    notificationBuilder.setContentTitle(toDoList.getTitle());
                    notificationBuilder.setSmallIcon(R.drawable.ic_app_icon);
                    notificationBuilder.setLargeIcon(icon);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setOnlyAlertOnce(true);
                    notificationBuilder.addAction(R.drawable.ic_alarm_off, "Dismiss", pIntent);

                } else {
                    notificationBuilder = new NotificationCompat.Builder(context);
                    notificationBuilder.setWhen(when);
                    notificationBuilder.setContentText(toDoList.getRemindertext());
                    notificationBuilder.setContentTitle(toDoList.getTitle());
                    notificationBuilder.setSmallIcon(R.drawable.ic_app_icon);
                    notificationBuilder.setLargeIcon(icon);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setOnlyAlertOnce(true);
                    notificationBuilder.addAction(R.drawable.ic_alarm_off, "Dismiss", pIntent);
                }
            }

            // The channel id matches the one given to the builder. Calling
            // createNotificationChannel again with an existing id does not add a second channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel =
                        new NotificationChannel("primary_notification_channel", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.enableVibration(true);
                // Alternating off and on durations in milliseconds, starting with a 100 ms delay
                // before the first vibration.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                if (notificationBuilder != null) {
                    notificationBuilder.setChannelId("primary_notification_channel");
                }
                if (mNotificationMgr != null) {
                    mNotificationMgr.createNotificationChannel(notificationChannel);
                }
            }
            if (mNotificationMgr != null && notificationBuilder != null) {
                // The current time in milliseconds, cast to int, is the notification id.
                // Successive alarms therefore get separate notifications instead of replacing one
                // another.
                mNotificationMgr.notify((int) when, notificationBuilder.build());
            }
        }
    }

    private static boolean isExpectedClass(String name) {
        String className = name;
        while (className.startsWith("[")) {
            className = className.substring(1);
        }
        if (className.length() == 1) {
            return true;
        }
        if (className.startsWith("L") && className.endsWith(";")) {
            className = className.substring(1, className.length() - 1);
        }
        String modelClass = ToDoList.class.getName();
        // Keeps the trailing dot so the prefix match cannot hit a sibling package whose name
        // merely begins the same way.
        String modelPackage = modelClass.substring(0, modelClass.lastIndexOf('.') + 1);
        return className.equals(modelClass)
                || className.startsWith(modelPackage)
                || className.startsWith("java.lang.")
                || className.startsWith("java.util.");
    }
}
