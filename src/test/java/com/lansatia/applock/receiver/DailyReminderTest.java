/*
 * Robolectric tests of the daily reminder. Scheduling through StorageUtils is checked on the
 * shadow AlarmManager. The receiver is called directly with the clock-lock preference off and then
 * on, and its notification is inspected on the shadow NotificationManager. Boot handling is
 * followed from the job the boot receiver queues through the work that job runs. alarm() returns
 * the next alarm recorded on the shadow, or null when none is set.
 */
package com.lansatia.applock.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import app.storage.StorageUtils;

import com.lansatia.applock.settings.AuthByFingerPrint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** The lock reminder: scheduled for 21:25, posted by the receiver with a way into the unlock screen, rescheduled at boot. */
@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void schedulingSetsARepeatingAlarmAt2125() {
        // Passing false sets no alarm, which the null check shows.
        StorageUtils.scheduleDailyNotification(app, false);
        assertNull(alarm());

        StorageUtils.scheduleDailyNotification(app, true);
        ShadowAlarmManager.ScheduledAlarm alarm = alarm();
        Calendar at = Calendar.getInstance();
        // The trigger time is turned back into a local Calendar so its hour and minute can be
        // checked whatever the date.
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(25, at.get(Calendar.MINUTE));
        // A positive interval shows the alarm repeats.
        assertTrue(alarm.getIntervalMs() > 0);
        assertEquals(ScheduledNotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void receiverPostsTheNoticeThatOpensTheUnlockScreen() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same empty intent is used in both calls; only the preference changes between them.
        new ScheduledNotificationReceiver().onReceive(app, new Intent());
        assertEquals("no notice while the clock lock is off", 0, shadowOf(nm).getAllNotifications().size());

        // commit writes synchronously, so the next onReceive sees the flag.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_switch_clock", true).commit();
        new ScheduledNotificationReceiver().onReceive(app, new Intent());
        Notification n = shadowOf(nm).getNotification(0);
        assertNotNull(n);
        // The notice's channel must be registered, because a notification posted to a channel id
        // with no channel is not shown on newer Android versions.
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertEquals(AuthByFingerPrint.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bootQueuesTheWorkThatReschedules() {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        JobScheduler js = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The boot receiver queues a job rather than setting the alarm, and the job is read back
        // by its id.
        assertEquals(1000, js.getAllPendingJobs().get(0).getId());

        BackgroundNotificationService service = Robolectric.setupService(BackgroundNotificationService.class);
        // The service's work is run by calling onHandleWork directly, and that work sets the
        // alarm.
        service.onHandleWork(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(alarm());
    }
}
