/*
 * Builds the app list from the ORMLite database helper and a DefaultAppListAdapter, which reports
 * its loading state back through AppListCallback so a progress indicator can be swapped for the
 * list. One button takes the user through the two permissions in a fixed order, overlay first and
 * then usage access. onResume relabels the button after each return from Settings. Once both
 * permissions are granted, a tap starts AppListService, opens ApplicationListActivity and finishes
 * this screen, and onDestroy hands the database helper back.
 */
package com.lansatia.applock.appLock;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DefaultAppListAdapter;
import app.adapter.AppListCallback;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;

/**
 * First-run screen of the app lock: fills the app table (DefaultAppListAdapter lists the installed
 * apps and marks the usual ones locked), asks for drawing over other apps and for usage access,
 * and then goes on to the app list with the service running.
 */
public class DefaultAppLockActivity extends FaceDownLockBaseActivity implements AppListCallback, View.OnClickListener {
    public RecyclerView appListRecyclerView;
    public DefaultAppListAdapter appListAdapter;
    public DatabaseHelper databaseHelper = null;
    public ProgressBar loadingIndicator;
    public Button continueButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_app_lock);
        StorageUtils.setupToolbar(this, "App Lock");
        loadingIndicator = findViewById(R.id.progressBar);
        continueButton = findViewById(R.id.btn_continue);
        appListRecyclerView = findViewById(R.id.recyclerViewAppList);
        appListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // OpenHelperManager counts each getHelper call, so the releaseHelper in onDestroy must
        // balance this one.
        if (this.databaseHelper == null) {
            this.databaseHelper = (DatabaseHelper) OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        this.appListAdapter = new DefaultAppListAdapter(this, this, this.databaseHelper);
        this.appListRecyclerView.setAdapter(this.appListAdapter);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button names the next missing permission.
        if (!canDrawOverlay(this)) {
            continueButton.setText(R.string.permission_overlay);
        } else if (!hasUsageAccess(this)) {
            continueButton.setText(R.string.permission_usage_access);
        } else {
            continueButton.setText(R.string.continue_msg);
        }
    }

    /** Usage access as MainActivity tests it: the usage stats query answers something. */
    public static boolean hasUsageAccess(Context context) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // Queries daily buckets from time 0 to now. An empty result counts as missing access, so a
        // device with access but no recorded usage also reads as missing.
        return !usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, System.currentTimeMillis()).isEmpty();
    }

    @Override
    public void onClick(View v) {
        if (!canDrawOverlay(this)) {
            // The package: URI opens the overlay setting for this app instead of the general list.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        } else if (!hasUsageAccess(this)) {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } else {
            Intent service = new Intent(getApplicationContext(), AppListService.class);
            // From API 26, a service started with startForegroundService is expected to call
            // startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(service);
            } else {
                startService(service);
            }
            Intent intent = new Intent(this, ApplicationListActivity.class);
            // NO_USER_ACTION keeps onUserLeaveHint from firing on this screen during the handover.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            // Finishing here means Back from the app list does not return to this setup screen.
            finish();
        }
    }

    @Override
    public void showEmptyView() {
        loadingIndicator.setVisibility(View.VISIBLE);
        appListRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showAppList() {
        loadingIndicator.setVisibility(View.GONE);
        appListRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onListChanged() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            // The field is reset after release, so the helper is released once for the one
            // getHelper call.
            this.databaseHelper = null;
        }
    }
}
