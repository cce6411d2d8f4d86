/*
 * Serves as the settings hub. It shows the app version, wires each entry to the screen it opens,
 * and binds the vibration and new-install notification switches to stored preferences. Five
 * entries share SettingsNavigationListener, each with its own index from 0 to 4. The help,
 * intruder and face-down entries use inline listeners, and the theme, password and fake-cover
 * entries go through this class's onClick, which switches on the view id. Each navigation intent
 * shown here carries FLAG_ACTIVITY_NO_USER_ACTION.
 */
package com.lansatia.applock.settings;

import app.splash.MiscUtils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;
import applock.ui.SettingsNavigationListener;

import com.lansatia.applock.FAQActivity;
import com.lansatia.applock.R;
import com.lansatia.applock.appLock.ApplicationLockActivity;
import com.lansatia.applock.appLock.ChangeThemeActivity;
import com.lansatia.applock.appLock.FakeLockCoverPagerActivity;
import com.lansatia.applock.intruder.IntruderActivity;

public class SettingActivity extends FaceDownLockBaseActivity implements View.OnClickListener {


    public static final int NONE = 0;
    public TextView securityTextView, privacyTextView,
            versionTextView, helpTextView, uninstallTextView,
            changeThemeTextView, changePasswordTextView, fakeCoverTextView;

    /**
     * Stays null when the package lookup below fails.
     */
    public String versionName;

    public RelativeLayout settingsLayout, settingsLayout1;
    public View divider1, divider;
    public TextView intruderTextView, faceDownTextView;
    public LinearLayout appSettingsLayout, applockSettingsLayout;
    public SwitchCompat vibrationSwitch, notifyNewInstallSwitch;
    public boolean vibrateEnabled;
    public boolean notifyNewInstallEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // The toolbar is set up a second time further down with a fixed title, and that later call
        // runs after this one.
        StorageUtils.setupToolbar(this, this.getString(R.string.settings));
        versionTextView = findViewById(R.id.text_view_version);
        divider1 = findViewById(R.id.view1);
        divider = findViewById(R.id.view);
        settingsLayout = findViewById(R.id.relSet);
        settingsLayout1 = findViewById(R.id.relSet1);
        appSettingsLayout = findViewById(R.id.appSet);
        applockSettingsLayout = findViewById(R.id.applockSet);
        FrameLayout fl_ads = findViewById(R.id.fl_ads);
        TextView promoBanner = findViewById(R.id.tv_placeholder);
        // The ad slot is filled once in onCreate and is not refreshed on resume.
        AdHelper.showAdInView(new BannerSlot(this, fl_ads, promoBanner));

        // The version name comes from this app's own package info; a NameNotFoundException is only
        // logged, and the label is still built from the null value.
        try {
            versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versionTextView.setText(MiscUtils.newBuilder("V ").append(versionName).toString());
        securityTextView = findViewById(R.id.text_view_security);
        privacyTextView = findViewById(R.id.text_view_privacy);
        uninstallTextView = findViewById(R.id.text_view_uninstall);
        helpTextView = findViewById(R.id.text_view_help);
        intruderTextView = findViewById(R.id.text_view_sooper);
        faceDownTextView = findViewById(R.id.text_view_facedown);

        // These five listeners differ only in the index they pass, from 0 to 4, so
        // SettingsNavigationListener must tell the entries apart by that number.
        securityTextView.setOnClickListener(new SettingsNavigationListener(this, 0));
        privacyTextView.setOnClickListener(new SettingsNavigationListener(this, 1));
        settingsLayout.setOnClickListener(new SettingsNavigationListener(this, 2));
        settingsLayout1.setOnClickListener(new SettingsNavigationListener(this, 3));
        uninstallTextView.setOnClickListener(new SettingsNavigationListener(this, 4));


        helpTextView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent faq = new Intent(SettingActivity.this, FAQActivity.class);
                // setFlags replaces all flags instead of adding one, but on a fresh intent it ends
                // up with the same single flag as the other entries.
                faq.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                SettingActivity.this.startActivity(faq);
            }
        });

        intruderTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, IntruderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                SettingActivity.this.startActivity(intent);
            }
        });

        faceDownTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, FaceDownLockActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                SettingActivity.this.startActivity(intent);
            }
        });


        StorageUtils.setupToolbar(this, "Applock Settings");
        // prefs is not declared in this class, so the field comes from FaceDownLockBaseActivity.
        // It must be assigned before the switch listeners below run, because they write through
        // it.
        this.prefs = new PreferenceStore(this);

        changeThemeTextView = findViewById(R.id.txt_change_theme);
        changePasswordTextView = findViewById(R.id.txt_change_applock_password);
        fakeCoverTextView = findViewById(R.id.fakeCover);
        vibrationSwitch = findViewById(R.id.vibrationSwitch);
        notifyNewInstallSwitch = findViewById(R.id.notifyNewInstallSwitch);

        changeThemeTextView.setOnClickListener(this);
        changePasswordTextView.setOnClickListener(this);
        fakeCoverTextView.setOnClickListener(this);

        // Both settings read as false when nothing is stored yet.
        this.vibrateEnabled = this.prefs.getBoolean2(R.string.pref_key_vibrate, Boolean.FALSE);
        this.notifyNewInstallEnabled = this.prefs.getBoolean2(R.string.pref_key_notify_new_install, Boolean.FALSE);

        // The initial state is set before the listeners are attached, so loading the stored values
        // never writes them back.
        this.vibrationSwitch.setChecked(this.vibrateEnabled);
        this.notifyNewInstallSwitch.setChecked(this.notifyNewInstallEnabled);

        this.vibrationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isPressed check lets only a change made by the user's touch be saved; a
                // change made in code with setChecked is ignored.
                if (buttonView.isPressed()) {
                    // The value is stored with put and persisted with apply; the same pattern is
                    // used for the notification switch below.
                    prefs.put(R.string.pref_key_vibrate, isChecked);
                    prefs.apply();
                }
            }
        });
        this.notifyNewInstallSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    prefs.put(R.string.pref_key_notify_new_install, isChecked);
                    prefs.apply();
                }
            }
        });
    }


    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, which only calls super here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        // Only the three views registered with this listener reach this method; any other id
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.txt_change_applock_password:
                Intent intent = new Intent(SettingActivity.this, ApplicationLockActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // The ACTION extra set to "ACTION_UPDATE_PASSWORD" is passed on for
                // ApplicationLockActivity to read.
                intent.putExtra("ACTION", "ACTION_UPDATE_PASSWORD");
                startActivity(intent);
                break;

            case R.id.txt_change_theme:
                Intent intent1 = new Intent(SettingActivity.this, ChangeThemeActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent1);
                break;

            case R.id.fakeCover:
                Intent intent2 = new Intent(SettingActivity.this, FakeLockCoverPagerActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent2);
                break;
        }
    }
}
