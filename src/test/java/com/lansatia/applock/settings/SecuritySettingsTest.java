/*
 * Checks the settings screen's links and switches, the face-down quick exit, and uninstall
 * protection through device admin. Each settings row is tapped and the intent it starts is matched
 * to the expected activity; switches are pressed and read back from PreferenceStore. Face-down
 * tests feed a shadowed accelerometer event to the registered listeners and check which URL or app
 * is launched. The device-admin test follows the request intent, then sets the admin active and
 * switches it off.
 */
package com.lansatia.applock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.storage.PreferenceStore;

import com.lansatia.applock.FAQActivity;
import com.lansatia.applock.PrivacyPolicyActivity;
import com.lansatia.applock.R;
import com.lansatia.applock.appLock.ApplicationLockActivity;
import com.lansatia.applock.appLock.ChangeThemeActivity;
import com.lansatia.applock.appLock.FakeLockCoverPagerActivity;
import com.lansatia.applock.intruder.IntruderActivity;
import com.lansatia.applock.receiver.UnInstallAppProtectionReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, face-down quick exit and uninstall protection. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = new PreferenceStore(context);

    /**
     * Marking the button pressed first makes the click look like a touch to any listener that
     * checks isPressed().
     */
    private static void press(CompoundButton button) {
        button.setPressed(true);
        button.performClick();
    }

    @Test
    public void settingsOpensEachTargetAndStoresItsSwitches() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // ids and targets run in parallel: tapping ids[i] must start targets[i].
        int[] ids = {R.id.text_view_security, R.id.text_view_privacy, R.id.text_view_uninstall, R.id.text_view_help,
                R.id.text_view_sooper, R.id.text_view_facedown, R.id.txt_change_theme, R.id.txt_change_applock_password,
                R.id.fakeCover};
        Class<?>[] targets = {SetupSecurityQuestionActivity.class, PrivacyPolicyActivity.class,
                UninstallProtectionActivity.class, FAQActivity.class, IntruderActivity.class, FaceDownLockActivity.class,
                ChangeThemeActivity.class, ApplicationLockActivity.class, FakeLockCoverPagerActivity.class};
        for (int i = 0; i < ids.length; i++) {
            settings.findViewById(ids[i]).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            // Index 0 is the security row, which opens the question set-up flagged as coming from
            // settings; index 7 is the app-lock password row, which sends the update action.
            if (i == 0) {
                assertTrue(next.getBooleanExtra("from_settings", false));
            } else if (i == 7) {
                assertEquals("ACTION_UPDATE_PASSWORD", next.getStringExtra("ACTION"));
            }
        }
        press(settings.findViewById(R.id.vibrationSwitch));
        press(settings.findViewById(R.id.notifyNewInstallSwitch));
        // Both preferences default to false here, so true shows the switches were written.
        assertTrue(store.getBoolean(R.string.pref_key_vibrate, false));
        assertTrue(store.getBoolean(R.string.pref_key_notify_new_install, false));
    }

    private static SensorEvent faceDownEvent(SensorManager sensors) {
        // A reading of about -9.8 m/s² on the z axis alone is what the accelerometer gives for a
        // phone lying screen down.
        return SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {0f, 0f, -9.8f}).build();
    }

    @Test
    public void faceDownOpensTheChosenUrlOrAppAndClosesTheApp() {
        SensorManager sensors = context.getSystemService(SensorManager.class);
        // Without an added accelerometer, getDefaultSensor returns null, both for the screen and
        // for faceDownEvent.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        FaceDownLockActivity faceDown = Robolectric.buildActivity(FaceDownLockActivity.class).setup().get();
        press(faceDown.findViewById(R.id.faceDownLock));
        // button3 opens the URL dialog; the host is typed without a scheme.
        faceDown.findViewById(R.id.button3).performClick();
        ((EditText) faceDown.dialog.findViewById(R.id.edit_txt_title)).setText("example.org");
        faceDown.dialog.findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(store.getBoolean(R.string.pref_is_face_down_enable, false));

        shadowOf(sensors).sendSensorEventToListeners(faceDownEvent(sensors));
        assertEquals(Uri.parse("http://example.org"), shadowOf(faceDown).getNextStartedActivity().getData());
        assertTrue(faceDown.isFinishing());

        String pkg = context.getPackageName();
        faceDown = Robolectric.buildActivity(FaceDownLockActivity.class).setup().get();
        faceDown.findViewById(R.id.button2).performClick();
        // The app's own package is picked from the dialog's list of PackageInfo items.
        ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < apps.getCount(); i++) {
            if (pkg.equals(((PackageInfo) apps.getItemAtPosition(i)).packageName)) shadowOf(apps).performItemClick(i);
        }
        // Picking an app sets the face-down type from its default 0 to 1.
        assertEquals(1, store.getInt(R.string.pref_face_down_type, 0));
        shadowOf(sensors).sendSensorEventToListeners(faceDownEvent(sensors));
        // The started activity belongs to the chosen package, and the screen finishes again.
        assertEquals(pkg, shadowOf(faceDown).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(faceDown.isFinishing());
    }

    @Test
    public void faceDownUrlThatIsEmptyOrMalformedIsRefused() {
        FaceDownLockActivity faceDown = Robolectric.buildActivity(FaceDownLockActivity.class).setup().get();
        faceDown.findViewById(R.id.button3).performClick();
        EditText url = faceDown.dialog.findViewById(R.id.edit_txt_title);
        for (String bad : new String[] {"", "not a url"}) {
            // Resetting toasts each round makes the checked message come from this try alone.
            ShadowToast.reset();
            url.setText(bad);
            faceDown.dialog.findViewById(R.id.btn_dialog_ok).performClick();
            assertEquals("Please enter valid URL", ShadowToast.getTextOfLatestToast());
            // After each refusal the dialog stays open and the face-down type stays at 0.
            assertTrue(faceDown.dialog.isShowing());
            assertEquals(0, store.getInt(R.string.pref_face_down_type, 0));
        }
    }

    @Test
    public void uninstallProtectionAsksForDeviceAdminAndRemovesIt() {
        DevicePolicyManager policy = context.getSystemService(DevicePolicyManager.class);
        ComponentName admin = new ComponentName(context, UnInstallAppProtectionReceiver.class);
        UninstallProtectionActivity activity = Robolectric.buildActivity(UninstallProtectionActivity.class).setup().get();
        // The switch first shows a confirmation; its positive button, once the looper has run,
        // leads to the system request to add the receiver as a device admin.
        activity.findViewById(R.id.switchonoff).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // Marking the receiver active in the policy shadow makes a new screen show the switch on;
        // tapping it then removes the admin.
        shadowOf(policy).setActiveAdmin(admin);
        activity = Robolectric.buildActivity(UninstallProtectionActivity.class).setup().get();
        CompoundButton adminSwitch = activity.findViewById(R.id.switchonoff);
        assertTrue(adminSwitch.isChecked());
        adminSwitch.performClick();
        assertFalse(policy.isAdminActive(admin));

        // The receiver's disable-request callback returns the warning string resource's text.
        assertEquals(context.getString(R.string.admin_receiver_status_disable_warning),
                new UnInstallAppProtectionReceiver().onDisableRequested(context,
                        new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLE_REQUESTED)));
    }
}
