/*
 * Settings screen for the face-down lock. A switch turns it on or off, and a radio group picks the
 * action, stored as pref_face_down_type 0, 1 or 2. The on or off state is written through
 * PreferenceStore and also as pref_intru in default shared preferences. The inherited
 * sensorListener stays registered on the accelerometer while the lock is on. The second type opens
 * an app picker, and the third opens a URL dialog whose listeners decide what is saved.
 */
package com.lansatia.applock.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;
import app.adapter.InstalledAppAdapter;
import app.splash.MiscUtils;
import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import applock.ui.AppPickerListener;
import applock.ui.FaceDownLockBaseActivity;
import applock.ui.FaceDownTypeCancelListener;
import applock.ui.UrlInputClickListener;

import com.lansatia.applock.R;

import java.util.ArrayList;
import java.util.List;

public class FaceDownLockActivity extends FaceDownLockBaseActivity {


    public static final int DEFAULT_FLAG;
    public SensorManager sensorManager2;
    /**
     * Wrapper over stored settings, used here for the enable flag and the face-down type.
     */
    public PreferenceStore prefHelper;
    public RadioButton button1;
    public RadioButton button2;
    public RadioButton button3;
    /**
     * URL entry dialog from the third option, kept in a field so onPause can dismiss it.
     */
    public AlertDialog dialog;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onBackPressed() {
        // Restores the radio selection from the stored type, so a choice the user did not finish
        // leaves no stale check. Stored values other than 0, 1 and 2 leave the buttons unchanged.
        if (prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
            button1.setChecked(true);
        } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
            button2.setChecked(true);
        } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
            button3.setChecked(true);
        }
        // super.onBackPressed is not called here, so any exit goes through the AdHelper call after
        // the loading dialog is shown.
        StorageUtils.showLoadingDialog(FaceDownLockActivity.this);
        AdHelper.showInterstitialAndNavigate(this, null, Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_face_down);
        StorageUtils.setupToolbar(this, "Facedown Lock");
        prefHelper = new PreferenceStore(this);
        FrameLayout frameLayout = findViewById(R.id.fl_ads);
        TextView textView = findViewById(R.id.tv_placeholder);
        AdHelper.showAdInView(new BannerSlot(this, frameLayout, textView));
        LinearLayout linearLayout = findViewById(R.id.faceDownAction);
        SwitchCompat switchCompat = findViewById(R.id.faceDownLock);
        RadioGroup radioGroup = findViewById(R.id.question);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        if (prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
            button1.setChecked(true);
        } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
            button2.setChecked(true);
        } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
            button3.setChecked(true);
        }
        // An empty click listener makes the layout clickable, so taps on it are absorbed and do
        // nothing.
        linearLayout.setOnClickListener(new NoOpClickListener());
        sensorManager2 = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        switchCompat.setChecked(prefHelper.getBoolean2(R.string.pref_is_face_down_enable, Boolean.FALSE));
        switchCompat.setOnCheckedChangeListener((compoundButton, z) -> {
            // isPressed limits the handler to user taps, so setting the checked state from code
            // does not write settings or touch the sensor.
            if (compoundButton.isPressed()) {
                prefHelper.put(R.string.pref_is_face_down_enable, z).commit();
                // The same flag goes to two keys, because onRadioButtonClickeds rebuilds the
                // PreferenceStore value from pref_intru.
                PreferenceManager.getDefaultSharedPreferences(FaceDownLockActivity.this).edit().putBoolean("pref_intru", z).commit();
                if (z) {
                    SensorManager sensorManager = sensorManager2;
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    // Turning the lock on registers the accelerometer at normal delay; turning it
                    // off unregisters the listener from all sensors.
                    sensorManager2.registerListener(sensorListener,sensorManager2.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                    return;
                }
                sensorManager2.unregisterListener(sensorListener);
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button takes the same path as back, including the ad call and the loading
            // dialog.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Closes the URL dialog when the screen pauses, so it is not left attached to a stopped
        // window.
        StorageUtils.dismissDialog(dialog);
        super.onPause();
    }


    public void onRadioButtonClickeds(View view) {
        boolean isVal = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.button1:
                // The first type is stored right away, with no dialog.
                prefHelper.put(R.string.pref_face_down_type, 0).commit();
                break;
            case R.id.button2:
                // Only installed packages with a launch intent are offered, so services and other
                // non-launchable packages are left out of the picker.
                List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < packages.size(); i++) {
                    PackageInfo localPackageInfo = packages.get(i);
                    if (getPackageManager().getLaunchIntentForPackage(localPackageInfo.packageName) != null) {
                        arrayList.add(localPackageInfo);
                    }
                }
                InstalledAppAdapter arrayList4 = new InstalledAppAdapter(this, arrayList);
                AlertDialog.Builder aVar = new AlertDialog.Builder(this);
                aVar.setTitle(R.string.select_app);
                AppPickerListener appPickerListener = new AppPickerListener(this, arrayList);
                aVar.setAdapter(arrayList4, appPickerListener);
                aVar.show();
                // The dialog opens without blocking, so this runs at once and puts the check back
                // on the stored type until the picker stores a new one.
                if (prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
                    button1.setChecked(true);
                } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
                    button2.setChecked(true);
                } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
                    button3.setChecked(true);
                }

                break;
            case R.id.button3:
                AlertDialog.Builder aVar2 = new AlertDialog.Builder(this);
                LayoutInflater layoutInflater = getLayoutInflater();
                // The dialog is built from a shared two-button layout, retitled to ask for a URL.
                // OK is handled by UrlInputClickListener with the text field, and cancel by
                // FaceDownTypeCancelListener.
                @SuppressLint("InflateParams") View view1 = layoutInflater.inflate(R.layout.add_todolist_dialog, null);
                aVar2.setView(view1);
                TextView textView = view1.findViewById( R.id.txt_name_todo);
                Button button11 = view1.findViewById( R.id.btn_dialog_ok);
                Button button22 = view1.findViewById( R.id.btn_dialog_cancel);
                EditText editText = view1.findViewById( R.id.edit_txt_title);
                textView.setText(getResources().getString(R.string.enter_url_here));
                PreferenceManager.getDefaultSharedPreferences(this).getString("pref_package_name", "");
                button11.setOnClickListener(new UrlInputClickListener(this, editText));
                button22.setOnClickListener(new FaceDownTypeCancelListener(this));
                dialog = aVar2.create();
                MiscUtils.setWindowColor(0, dialog.getWindow());
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();
                break;
        }

        // After any option, the enable flag and sensor registration are rebuilt from pref_intru,
        // keeping both keys and the listener in step. Sensor type 1 is the accelerometer.
        prefHelper.put(R.string.pref_is_face_down_enable, PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_intru", false)).commit();
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_intru", false)) {
            sensorManager2.getDefaultSensor(1);
            sensorManager2.registerListener(sensorListener, sensorManager2.getDefaultSensor(1), SensorManager.SENSOR_DELAY_NORMAL);

        } else {
            sensorManager2.unregisterListener(sensorListener);
        }
    }
}
