/*
 * Base activity that, while its face-down preference is on, listens to a sensor between onResume
 * and onPause and reacts to the device being turned screen down. On that event it launches a saved
 * app or opens a saved URL, then closes the task. onCreate creates the PreferenceStore that the
 * lifecycle methods and FaceDownSensorListener both read, so it must run before any sensor event
 * arrives. Static helpers report whether the app may draw over other apps, using Settings on newer
 * releases and a reflective AppOpsManager call otherwise.
 */
package applock.ui;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.splash.MiscUtils;
import app.storage.PreferenceStore;

import com.lansatia.applock.R;

public class FaceDownLockBaseActivity extends AppCompatActivity {
    /**
     * Built with the activity itself, so the same listener instance is registered in onResume and
     * removed in onPause.
     */
    public final FaceDownSensorListener sensorListener = new FaceDownSensorListener(this);
    public SensorManager sensorManager;
    public static final int defaultType = 0;
    public PreferenceStore prefs;

    /**
     * Uses Settings.canDrawOverlays above API 23 and falls back to the app-op check on older
     * releases or when that method is missing at run time.
     */
    public static boolean canDrawOverlay(Context context) {
        if (Build.VERSION.SDK_INT > 23) {
            try {
                return Settings.canDrawOverlays(context);
            } catch (NoSuchMethodError e) {
                return isAppOpAllowed(context);
            }
        } else {
            return isAppOpAllowed(context);
        }
    }

    /**
     * Calls the checkOp(int, int, String) overload by reflection; any exception during lookup or
     * invocation yields false, and only an Integer result of 0 counts as allowed.
     */
    public static boolean isAppOpAllowed(Context context) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class<AppOpsManager> cls = AppOpsManager.class;
            Class[] clsArr = new Class[3];
            clsArr[0] = Integer.TYPE;
            clsArr[1] = Integer.TYPE;
            clsArr[2] = String.class;
            // Op 24 is the system alert window (draw over other apps) permission
            Object d = cls.getMethod("checkOp", clsArr).invoke(appOpsManager, 24, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
            return d instanceof Integer ? ((Integer) d).intValue() == 0 : false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PreferenceStore(this);
    }

    public static final class FaceDownSensorListener implements SensorEventListener {
        public final FaceDownLockBaseActivity activity;

        public FaceDownSensorListener(FaceDownLockBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSensorChanged(SensorEvent sensorEvent) {
            // Reads -1 when nothing is stored; 1 launches a saved package and 2 opens a saved URL,
            // while any other value only closes the task.
            int i = this.activity.prefs.getInt(R.string.pref_face_down_type, -1);
            // A strongly negative z acceleration means the device lies screen down
            if (!(sensorEvent.values[2] >= -5.0)) {
                if (i == 1) {
                    Intent launchIntentForPackage = this.activity.getPackageManager().getLaunchIntentForPackage(this.activity.prefs.getString2(R.string.pref_face_down_string));
                    // A package with no launch intent, such as one no longer installed, is
                    // skipped, but the task still closes.
                    if (launchIntentForPackage != null) {
                        this.activity.startActivity(launchIntentForPackage);
                    }
                }
                if (i == 2) {
                    String string2 = this.activity.prefs.getString2(R.string.pref_face_down_string);
                    if (!string2.startsWith("https://") && !string2.startsWith("http://")) {
                        string2 = MiscUtils.concatPair("http://", string2);
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(string2));
                    this.activity.startActivity(intent);
                }
                // Runs for every face-down reading, whatever the type; finish is the fallback if
                // finishAffinity throws.
                try {
                    this.activity.finishAffinity();
                } catch (Exception e) {
                    e.printStackTrace();
                    this.activity.finish();
                }
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int i) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters only while the preference is still on.
        if (prefs.getBoolean2(R.string.pref_is_face_down_enable, false)) {
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (prefs.getBoolean2(R.string.pref_is_face_down_enable, false)) {
            // The manager is fetched again on each resume and stays null while the preference is
            // off.
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                Sensor defaultSensor = sensorManager.getDefaultSensor(1);
                // Registration happens only here, so events arrive only between onResume and
                // onPause.
                sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(1), 3);
            }
        }
    }
}
