/*
 * Builds the device and app state the app-lock tests start from, using Robolectric's shadows of
 * the package manager and usage-stats service together with the app's database helper and
 * preference store. The helpers are independent of each other. Tests call them in setUp or before
 * starting a service, because the screens and services under test read this state when they run.
 */
package com.lansatia.applock.appLock;

import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.storage.PreferenceStore;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.AppListInfo;

import org.robolectric.shadows.ShadowUsageStatsManager;

/** Shared set-up for the app-lock tests: installed apps, table rows, credential, usage stats. */
public final class AppLockTestSupport {
    /**
     * Every helper goes through this application instance, so whatever is set here is what the
     * activities and services under test see.
     */
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh helper, so every test starts with an empty database of its own. */
    public static Dao<AppListInfo, Integer> freshDao() throws Exception {
        // Closes the helper the manager currently holds and clears its cached instance, so the
        // next getHelper builds a new DatabaseHelper instead of handing back one opened in an
        // earlier test.
        OpenHelperManager.getHelper(context(), DatabaseHelper.class).close();
        OpenHelperManager.setHelper(null);
        return OpenHelperManager.getHelper(context(), DatabaseHelper.class).getAppListInfoDao();
    }

    /** Installs a launcher app with the given label. */
    public static void installApp(String pkg, String label) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionName = "1.0";
        pi.applicationInfo = ai;
        // Installs the package so package lookups find it; launcher queries also need the resolve
        // entry added below.
        shadowOf(context().getPackageManager()).installPackage(pi);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        // The activity name comes from the package, so com.example.chat becomes
        // com.example.chat.Main.
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = ai;
        ri.nonLocalizedLabel = label;
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    public static void savePin(String pin) {
        PreferenceStore prefs = new PreferenceStore(context());
        prefs.put(R.string.pref_key_password, pin);
        // The lock type is stored alongside the PIN, and both keys are put before the single
        // apply() call.
        prefs.put(R.string.pref_key_lock_type, context().getString(R.string.pref_val_lock_type_password));
        prefs.apply();
    }

    /** Usage stats saying pkg is in front now. */
    public static void bringToFront(String pkg) {
        long now = System.currentTimeMillis();
        // Each call adds another daily entry instead of replacing one, with its last use at the
        // current time, so a later call for another package gives that package the latest use.
        ShadowUsageStatsManager usm = shadowOf((UsageStatsManager) context().getSystemService(Context.USAGE_STATS_SERVICE));
        usm.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(pkg).setFirstTimeStamp(now - 1000).setLastTimeStamp(now)
                .setLastTimeUsed(now).setTotalTimeInForeground(1000).build());
    }

    /** Types a PIN on the keypad of a PasswordView's parent. */
    public static void typePin(View keypad, String pin) {
        int[] ids = {R.id.lock_num_0, R.id.lock_num_1, R.id.lock_num_2, R.id.lock_num_3, R.id.lock_num_4,
                R.id.lock_num_5, R.id.lock_num_6, R.id.lock_num_7, R.id.lock_num_8, R.id.lock_num_9};
        for (char c : pin.toCharArray()) {
            // Each character picks its key by its offset from '0', so '7' gives index 7; any
            // non-digit falls outside the ten-entry array and throws
            // ArrayIndexOutOfBoundsException.
            keypad.findViewById(ids[c - '0']).performClick();
        }
    }
}
