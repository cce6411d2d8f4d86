/*
 * Shows the app-lock settings screen: two switches backed by stored preferences and three text
 * entries that open other screens. onCreate loads the saved vibrate and new-install flags into
 * fields and switches, then attaches listeners that write each change back through the shared
 * PreferenceStore. onClick routes taps to the theme, password and fake-cover screens. The password
 * route passes an ACTION extra that ApplicationLockActivity reads to run its update flow.
 */
package com.lansatia.applock.appLock;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;
import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;

public class AppLockSettingActivity extends FaceDownLockBaseActivity implements View.OnClickListener {

    public static final int defaultIndex = 0;
    public TextView fakeCoverText;
    public boolean vibrateEnabled;

    public SwitchCompat vibrationSwitch;
    public boolean notifyNewInstallEnabled;
    public SwitchCompat notifyNewInstallSwitch;
    public TextView changePasswordText;
    public TextView changeThemeText;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock_setting);
        StorageUtils.setupToolbar(this, "Applock Settings");
        // prefs is a field of the base class; it must be created here, before the getBoolean2
        // reads below and before any switch listener can fire, since both use it.
        prefs = new PreferenceStore(this);


        changeThemeText = findViewById(R.id.txt_change_theme);
        changePasswordText = findViewById(R.id.txt_change_applock_password);
        fakeCoverText = findViewById(R.id.fakeCover);
        vibrationSwitch = findViewById(R.id.vibrationSwitch);
        notifyNewInstallSwitch = findViewById(R.id.notifyNewInstallSwitch);

        FrameLayout fl_ads = findViewById(R.id.fl_ads);
        TextView tv_placeholder = findViewById(R.id.tv_placeholder);
        // The banner slot receives the ad container and a placeholder text view; AdHelper decides
        // what appears in it.
        BannerSlot am = new BannerSlot(this, fl_ads, tv_placeholder);
        AdHelper.showAdInView(am);


        changeThemeText.setOnClickListener(this);
        changePasswordText.setOnClickListener(this);
        fakeCoverText.setOnClickListener(this);

        // Both flags default to false when no value has been stored yet, so a fresh install shows
        // both switches off.
        vibrateEnabled = prefs.getBoolean2(R.string.pref_key_vibrate, false);
        notifyNewInstallEnabled = prefs.getBoolean2(R.string.pref_key_notify_new_install, false);

        // The switches are set before the listeners are attached, so this initial state is not
        // written back to storage.
        vibrationSwitch.setChecked(vibrateEnabled);
        notifyNewInstallSwitch.setChecked(notifyNewInstallEnabled);

        // Only user-initiated toggles are persisted
        vibrationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                prefs.put(R.string.pref_key_vibrate, isChecked);
                prefs.apply();
            }
        });
        notifyNewInstallSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                prefs.put(R.string.pref_key_notify_new_install, isChecked);
                prefs.apply();
            }
        });

    }

    /**
     * All three routes add FLAG_ACTIVITY_NO_USER_ACTION to the launching intent; ids not listed
     * fall through to default and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_change_theme:
                Intent i = new Intent(AppLockSettingActivity.this, ChangeThemeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(i);
                break;
            case R.id.txt_change_applock_password:
                Intent iLock = new Intent(AppLockSettingActivity.this, ApplicationLockActivity.class);
                iLock.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // ApplicationLockActivity compares this exact string to enter its two-step
                // create/confirm flow; with any other value it would not set up the pattern view.
                iLock.putExtra("ACTION", "ACTION_UPDATE_PASSWORD");
                startActivity(iLock);
                break;
            case R.id.fakeCover:
                Intent coverIntent = new Intent(AppLockSettingActivity.this, FakeLockCoverPagerActivity.class);
                coverIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(coverIntent);
                break;
            default:
                break;

        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back key;
        // the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onResume() {
        super.onResume();
    }


    public void onBackPressed() {
        super.onBackPressed();
    }
}
