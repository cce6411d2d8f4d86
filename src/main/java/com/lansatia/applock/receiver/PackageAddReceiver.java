/*
 * Reacts to package installs and removals, boot, screen-on and a custom "restartService" action.
 * After an install, and only while credentials are stored, it records the new app in the
 * AppListInfo table. If the notify-new-install preference is true, it also adds an add-lock dialog
 * as a system overlay, whose buttons get this receiver through AddLockClickListener and
 * CancelLockClickListener. After a removal it deletes the app's rows. On boot, screen-on or
 * restart it starts AppListService when that service was flagged as running. After the switch, the
 * ORMLite helper is released whenever one was obtained.
 */
package com.lansatia.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lansatia.applock.R;
import com.lansatia.applock.appLock.AppListService;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.AppListInfo;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

import listener.AddLockClickListener;
import listener.CancelLockClickListener;

import app.storage.PreferenceStore;

import applock.ui.FaceDownLockBaseActivity;

public class PackageAddReceiver extends BroadcastReceiver  implements View.OnKeyListener {
    public Context context ;
    public WindowManager windowManager ;
    public WindowManager.LayoutParams layoutParams ;
    public View dialogView ;
    public TextView appNameView ;
    public Button addButton ;
    public Button cancelButton ;
    public String packageName ;
    public String installedPackageName ;
    /**
     * These keep their initial 0 and null when the package lookup in onReceive fails, and the
     * database record is then built with those values.
     */
    public int versionCode = 0 ;
    public String versionName = null ;
    public Dao<AppListInfo, Integer> appListDao ;
    public static final int defaultFlag = 0;

    public DatabaseHelper databaseHelper = null;


    /**
     * Removes the overlay only while it is attached and shown. A repeated call, or a call before
     * any dialog was added, does nothing.
     */
    public void dismissDialog() {
        if (dialogView!=null && dialogView.isShown()) {
            windowManager.removeViewImmediate(dialogView);
        }
    }

    /**
     * Lazily obtains the ORMLite helper. onReceive releases it and resets the field at its end, so
     * each broadcast pairs at most one getHelper with one releaseHelper.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper =
                    OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dismissDialog();
                break;
        }
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context ;
        String action = intent.getAction();
        switch (action) {
            case "android.intent.action.PACKAGE_ADDED":
                PreferenceStore preferenceStore = new PreferenceStore(context);
                // Nothing is recorded or shown until credentials have been set.
                if (!preferenceStore.isCredentialEmpty()) {
                    final PackageManager pm = context.getPackageManager();
                    String installedPackageData = intent.getDataString();
                    // For a "package:" URI, the scheme-specific part is the bare package name.
                    String packageName = intent.getData().getEncodedSchemeSpecificPart();
                    ApplicationInfo ai;
                    String appName = null ;
                    try {
                        ai = pm.getApplicationInfo( packageName, 0);
                        // Label lookup and version read share one try block. A missing package
                        // leaves appName null and the version fields unchanged.
                        appName = (String) (ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                        versionCode = pInfo.versionCode ;
                        versionName = pInfo.versionName ;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    try{
                        appListDao = getDatabaseHelper().getAppListInfoDao();
                       AppListInfo appListInfo = new AppListInfo(packageName, appName, false, String.valueOf(versionCode), versionName, 1);
                        // An update to an already installed app arrives with EXTRA_REPLACING set,
                        // and no new row is inserted for it.
                        if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                            appListDao.create(appListInfo);
                        }
                    } catch (SQLException e) {
                            e.printStackTrace();
                    }

                    PreferenceStore notifyPreferences = new PreferenceStore(context);
                    String notifyKey = notifyPreferences.context.getString(R.string.pref_key_notify_new_install);
                    // A missing key yields null rather than false. Only an explicitly stored true
                    // leads to the dialog.
                    Boolean isNewInstalledAppLock = notifyPreferences.preferences.contains(notifyKey)
                                    ? notifyPreferences.preferences.getBoolean(notifyKey, false) : null;
                    if (isNewInstalledAppLock != null && isNewInstalledAppLock) {
                        // Drops the first eight characters of the data string. For
                        // "package:com.example" that is the "package:" prefix, leaving
                        // "com.example".
                        this.packageName = installedPackageData.substring(8, installedPackageData.length()).trim();
                        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
                        // Full-screen translucent overlay window: TYPE_APPLICATION_OVERLAY from
                        // API 26, TYPE_PHONE before that.
                        layoutParams = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                                (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL), PixelFormat.TRANSLUCENT);
                        layoutParams.gravity = Gravity.CENTER;
                        dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_add_lock, null);
                        addButton = dialogView.findViewById(R.id.dialog_add_lock_add);
                        cancelButton = dialogView.findViewById(R.id.dialog_add_lock_cancel);
                        appNameView = dialogView.findViewById(R.id.dialog_add_lock_appName);
                        dialogView.setOnKeyListener(this);
                        // Focusable in touch mode so the view can receive the Back key that onKey
                        // handles.
                        dialogView.setFocusableInTouchMode(true);
                        addButton.setOnClickListener(new AddLockClickListener(this));
                        cancelButton.setOnClickListener(new CancelLockClickListener(this));

                        // Scans all installed packages for the new one. If none matches, the
                        // prompt text and installedPackageName are not set.
                        List<PackageInfo> packageInfoList = this.context.getPackageManager().getInstalledPackages(defaultFlag);

                        for (int i = 0; i < packageInfoList.size(); i++) {
                            if (packageInfoList.get(i).packageName.equals(this.packageName)) {
                                String app_name =  packageInfoList.get(i).applicationInfo.loadLabel(this.context.getPackageManager()).toString();
                                installedPackageName = packageInfoList.get(i).applicationInfo.packageName ;
                                if (app_name == null || app_name.length() == 0) {
                                    app_name = "Newly installed application";
                                }
                                appNameView.setTypeface(Typeface.DEFAULT_BOLD);
                                appNameView.setText("Do you want to lock '" + app_name + "' app?");
                                break;
                            }
                        }
                        try {
                            // The overlay is added only when overlay drawing is permitted. An
                            // addView failure is logged, and the dialog is then not shown.
                            if (FaceDownLockBaseActivity.canDrawOverlay(context)) {
                                windowManager.addView(dialogView, layoutParams);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
                break;
            case "android.intent.action.BOOT_COMPLETED":
            case "restartService":
            case "android.intent.action.SCREEN_ON":
                PreferenceStore servicePreferences = new PreferenceStore(context);
                String serviceRunningKey = servicePreferences.context.getString(R.string.pref_is_service_running);
                Boolean isServiceRunning = servicePreferences.preferences.contains(serviceRunningKey)
                                ? servicePreferences.preferences.getBoolean(serviceRunningKey, false) : null;
                // Only an explicitly stored true restarts the service. From O on,
                // startForegroundService is used to start it.
                if (isServiceRunning != null && isServiceRunning) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(context, new Intent(context, AppListService.class));
                        } else {
                            context.startService(new Intent(context, AppListService.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "android.intent.action.PACKAGE_REMOVED":
                try{
                    PreferenceStore preferenceStore1 = new PreferenceStore(context);
                    if(!preferenceStore1.isCredentialEmpty()) {
                        String packageRemoved = intent.getData().getEncodedSchemeSpecificPart();
                        // Skips removals of any package whose name contains this app's package
                        // name, and skips replacements, so an updated app keeps its row.
                        if (!packageRemoved.contains(context.getPackageName())
                                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                            appListDao = getDatabaseHelper().getAppListInfoDao();
                            DeleteBuilder<AppListInfo, Integer> deleteBuilder = appListDao.deleteBuilder();
                            // Deletes every row whose package_name column equals the removed
                            // package.
                            deleteBuilder.where().eq("package_name", packageRemoved);
                            appListDao.delete(deleteBuilder.prepare());
                        }
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                break;
        }
        // Runs after every case. Cases that never opened the helper are skipped by the null check.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
