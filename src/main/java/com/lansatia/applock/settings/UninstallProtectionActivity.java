/*
 * Turns device-admin status on and off for UnInstallAppProtectionReceiver. The switch mirrors
 * DevicePolicyManager.isAdminActive. Turning it on shows a dialog whose Activate button goes to
 * DeviceAdminRequestListener and whose Cancel button goes to SwitchUncheckListener. Turning it off
 * removes the admin at once. onResume syncs the switch with the real admin state again, and back
 * navigation goes through the interstitial helper instead of super.
 */
package com.lansatia.applock.settings;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;

import app.storage.StorageUtils;

import applock.ui.DeviceAdminRequestListener;
import applock.ui.FaceDownLockBaseActivity;
import applock.ui.SwitchUncheckListener;

import com.lansatia.applock.R;
import com.lansatia.applock.receiver.UnInstallAppProtectionReceiver;

public class UninstallProtectionActivity extends FaceDownLockBaseActivity {


    public SwitchCompat adminSwitch;

    public ComponentName adminComponent;

    public DevicePolicyManager policyManager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstall_protection);
        StorageUtils.setupToolbar(this, "Uninstall Protection");

        this.policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        this.adminComponent = new ComponentName(this, UnInstallAppProtectionReceiver.class);
        this.adminSwitch = findViewById(R.id.switchonoff);

        boolean isDeviceAdminSet = this.policyManager.isAdminActive(this.adminComponent);
        // The switch is set before the listener is attached, so this first sync never opens the
        // dialog or removes the admin.
        this.adminSwitch.setChecked(isDeviceAdminSet);
        this.adminSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // There is no isPressed check, so a setChecked call that changes the state, such
                // as the one in onResume, also reaches this branch.
                if (isChecked) {
                    alertDialog(adminSwitch);
                } else {
                    policyManager.removeActiveAdmin(adminComponent);
                }
            }
        });
    }


    @Override
    public final void onPause() {
        Boolean mBoolean = StorageUtils.enabled;
        super.onPause();
    }

    public final void onBackPressed() {
        // super.onBackPressed is never called; leaving the screen depends on the navigation that
        // AdHelper performs after the loading dialog.
        StorageUtils.showLoadingDialog(this);
        AdHelper.showInterstitialAndNavigate(this, null, Boolean.FALSE, Boolean.TRUE);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The switch is passed to the cancel listener so it can be turned back off when the user
     * declines.
     */
    private void alertDialog(final SwitchCompat adminSwitch) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setTitle(UninstallProtectionActivity.this.getResources().getString(R.string.device_administrator_permission_title));
        builder.setMessage(UninstallProtectionActivity.this.getResources().getString(R.string.uninstall_permission));
        builder.setIcon(R.drawable.ic_app_icon);
        builder.setPositiveButton(R.string.activate, new DeviceAdminRequestListener(this));
        builder.setNegativeButton(R.string.cancel_d, new SwitchUncheckListener(adminSwitch));
        builder.create().show();
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Admin status can change while the user is outside this screen, so the switch is synced
        // on every resume.
        adminSwitch.setChecked(policyManager.isAdminActive(adminComponent));
        FrameLayout fl_ads = findViewById(R.id.fl_ads);
        TextView promoBanner = findViewById(R.id.tv_placeholder);
        AdHelper.showAdInView(new BannerSlot(this, fl_ads, promoBanner));
    }


}
