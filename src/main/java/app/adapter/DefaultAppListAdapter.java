/*
 * Keeps an ORMLite table of AppListInfo rows in step with the device's packages, and shows a
 * chosen subset as checkbox rows that mirror each row's stored lock flag. The constructor starts
 * AppLoadTask at once. The task may first copy a backup database file over the app's database,
 * then refreshAppList prunes rows for removed packages, fills displayedApps through
 * loadInstalledApps and adds launcher apps to the table. AppListCallback hears when loading starts
 * and when it ends. Ticking a row writes islocked for that package to both the in-memory entry and
 * the table.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.AppListInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DefaultAppListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null: the constructor reads its connection source at once, and every DAO lookup
     * here goes through it.
     */
    public DatabaseHelper databaseHelper = null;
    /**
     * These four lists decide which installed apps loadInstalledApps shows. A package on none of
     * them is not displayed. They share no entry, so at most one branch matches per app.
     */
    public final List<String> systemInstallerPackages =
            Arrays.asList("com.android.packageinstaller",
                    "com.google.android.packageinstaller");

    public final List<String> storePackages =
            Arrays.asList("com.android.vending", "com.android.ic_setting",
                    "com.android.settings");

    public final List<String> dialerPackages =
            Arrays.asList("com.android.dialer");

    public final List<String> socialPackages =
            Arrays.asList("com.facebook.orca", "com.facebook.katana",
                    "com.facebook.android", "com.google.android.gm",
                    "com.whatsapp", "com.google.android.youtube",
                    "com.instagram.android", "com.snapchat.android",
                    "com.facebook.lite", "com.google.android.apps.plus",
                    "com.android.chrome", "com.twitter.android");
    /**
     * Set first in refreshAppList, so it stays null until the load task runs.
     */
    public Dao<AppListInfo, Integer> appListDao;
    public PackageManager packageManager;
    /**
     * Holds every table row plus the entries added during a refresh. contains and indexOf on it
     * compare through AppListInfo's equals.
     */
    public ArrayList<AppListInfo> allApps = new ArrayList<>();
    public ConnectionSource connectionSource;
    /**
     * Backs the RecyclerView. Only loadInstalledApps adds to it, and nothing in this class clears
     * it.
     */
    public ArrayList<AppListInfo> displayedApps = new ArrayList<>();
    public AppListCallback listener;
    public LayoutInflater inflater;
    public Context context;

    /**
     * AsyncTask.execute runs onPreExecute on the calling thread before it returns, so
     * listener.showEmptyView is called while this constructor runs; the listener must already be
     * non-null and ready.
     */
    public DefaultAppListAdapter(Context context, AppListCallback listener, DatabaseHelper db) {
        this.context = context;

        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        packageManager = this.context.getPackageManager();
        this.listener = listener;
        databaseHelper = db;
        connectionSource = db.getConnectionSource();
        new AppLoadTask().execute((Void[]) null);

    }

    /**
     * Runs on the task's worker thread. Every failure ends up in the outer catch and is only
     * printed, so a failure partway leaves allApps and displayedApps holding whatever was done so
     * far.
     */
    public void refreshAppList() {

        try {
            // Lets the first run work on an empty database, and also after the backup copy has
            // replaced the database file.
            TableUtils.createTableIfNotExists(connectionSource, AppListInfo.class);
            appListDao = databaseHelper.getAppListInfoDao();
            allApps = (ArrayList<AppListInfo>) appListDao.queryForAll();
            for (AppListInfo appInfo : allApps) {
                String packageName = appInfo.getPackageName();
                boolean isPackageInstalled = true;
                PackageManager pm = context.getPackageManager();
                try {
                    // Used only as an installed test: NameNotFoundException means the package is
                    // gone from the device.
                    pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    isPackageInstalled = false;
                }

                if (!isPackageInstalled) {
                    try {
                        // Deletes every row whose package_name matches, so duplicate rows for one
                        // package go together. allApps itself is not changed here.
                        DeleteBuilder<AppListInfo, Integer> deleteBuilder = databaseHelper.getAppListInfoDao().deleteBuilder();
                        deleteBuilder
                                .where()
                                .eq("package_name", appInfo.getPackageName());
                        PreparedDelete<AppListInfo> preparedDelete = deleteBuilder.prepare();
                        appListDao.delete(preparedDelete);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

            }

            // Re-read so that the rows just deleted drop out before loadInstalledApps compares
            // against this list.
            allApps = (ArrayList<AppListInfo>) appListDao.queryForAll();
            // Passes allApps itself, so the entries that loadInstalledApps creates land in
            // allApps, and the launcher loop below treats them as already present.
            loadInstalledApps(allApps);


            Intent intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            // Every activity that shows in the launcher. Each candidate entry is checked against
            // allApps with AppListInfo's equals before it is inserted.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent2, 0);
            // Version values carry over between entries when a lookup fails
            String versionName = null;
            int versionCode = 0;


            for (ResolveInfo resolveInfo : resolveInfoList) {
                // A substring test: it skips this app and also any package whose name contains
                // this app's package name.
                if (!resolveInfo.activityInfo.packageName.contains(context.getPackageName())) {
                    try {
                        appListDao = databaseHelper.getAppListInfoDao();
                        try {
                            PackageInfo packageInfo = context.getPackageManager()
                                    .getPackageInfo(resolveInfo.activityInfo.packageName, 0);
                            versionCode = packageInfo.versionCode;
                            versionName = packageInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Launcher entries go into allApps and the table but never into
                        // displayedApps, so this adapter does not show them. They are built with
                        // false where loadInstalledApps passes TRUE.
                        AppListInfo listInfo = new AppListInfo(resolveInfo.activityInfo.packageName,
                                resolveInfo.loadLabel(packageManager).toString(), false,
                                String.valueOf(versionCode),
                                versionName, 1);
                        if (!allApps.contains(listInfo)) {
                            allApps.add(listInfo);
                            appListDao.create(listInfo);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every installed application and builds an entry only for packages on the four lists.
     * An entry already in the list takes the stored lock and is only displayed. A new one is
     * inserted and appended to both the given list and displayedApps. For example, an installed
     * dialer not yet in the table is created with TRUE and a last argument of 3, then shown.
     */
    public void loadInstalledApps(ArrayList<AppListInfo> installedApps) {
        // Version values carry over between entries when a lookup fails
        String versionName = null;
        // Reset to null after each match, so an app on no list leaves it null and is skipped.
        AppListInfo listInfo = null;
        int versionCode = 0;
        for (ApplicationInfo appInfo : packageManager.getInstalledApplications(0)) {
            try {
                try {
                    PackageInfo packageInfo = context.getPackageManager()
                            .getPackageInfo(appInfo.packageName, 0);
                    versionCode = packageInfo.versionCode;
                    versionName = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The installer entries take their label from a string resource; the other lists
                // use each app's own label.
                if (systemInstallerPackages.contains(appInfo.packageName)) {
                    appListDao = databaseHelper.getAppListInfoDao();
                    listInfo = new AppListInfo(appInfo.packageName,
                            context.getString(R.string.applist_app_pkginstaller), Boolean.TRUE, String.valueOf(versionCode),
                            versionName, 5);
                }
                if (storePackages.contains(appInfo.packageName)) {
                    appListDao = databaseHelper.getAppListInfoDao();
                    listInfo = new AppListInfo(appInfo.packageName,
                            appInfo.loadLabel(packageManager).toString(), Boolean.TRUE, String.valueOf(versionCode),
                            versionName, 5);
                }
                if (dialerPackages.contains(appInfo.packageName)) {
                    appListDao = databaseHelper.getAppListInfoDao();
                    listInfo = new AppListInfo(appInfo.packageName,
                            appInfo.loadLabel(packageManager).toString(), Boolean.TRUE, String.valueOf(versionCode),
                            versionName, 3);
                }
                if (socialPackages.contains(appInfo.packageName)) {
                    appListDao = databaseHelper.getAppListInfoDao();
                    listInfo = new AppListInfo(appInfo.packageName,
                            appInfo.loadLabel(packageManager).toString(), Boolean.TRUE, String.valueOf(versionCode),
                            versionName, 1);
                }


                if (listInfo != null) {
                    if (allApps.contains(listInfo)) {
                        // An app already in the table keeps the lock that it has there.
                        listInfo.isLocked = allApps.get(allApps.indexOf(listInfo)).isLocked;
                        displayedApps.add(listInfo);
                    } else {
                        // installedApps is the caller's list, allApps when called from
                        // refreshAppList, so the later launcher loop sees this entry.
                        installedApps.add(listInfo);
                        appListDao.create(listInfo);
                        displayedApps.add(listInfo);
                    }

                    // Without this reset, the next app on no list would add the previous entry
                    // again.
                    listInfo = null;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return displayedApps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AppListInfo listInfo = displayedApps.get(position);
        AppViewHolder mHolder = (AppViewHolder) holder;

        mHolder.lockCheckBox.setText(listInfo.getAppName());

        // The checkbox mirrors the stored lock. It is set before the new listener is attached, so
        // a recycled holder's old listener fires, but its isPressed guard makes it return without
        // writing.
        if (displayedApps.get(position).isLocked) {
            mHolder.lockCheckBox.setChecked(true);
        } else {
            mHolder.lockCheckBox.setChecked(false);

        }
        PackageItemInfo pInfo = null;
        Drawable mIcon = null;
        try {
            // The icon is looked up again on every bind. A package removed since loading throws
            // NameNotFoundException, which is printed, and the row keeps its text.
            pInfo = packageManager.getApplicationInfo(listInfo.getPackageName(), 0);
            pInfo.loadIcon(packageManager);
            mIcon = pInfo.loadIcon(packageManager);
            if (mIcon == null) {
                mHolder.appIcon.setVisibility(View.GONE);
            } else {
                mHolder.appIcon.setBackground(mIcon);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mHolder.lockCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only a user press writes to the table; calls to setChecked made in code
                        // change nothing.
                        if (buttonView.isPressed()) {
                            if (isChecked) {
                                try {
                                    if (displayedApps.get(position) != null) {
                                        Boolean isLocked;
                                        // The chained assignment sets both the entry and the value
                                        // used in the update, so memory and the table agree.
                                        isLocked = displayedApps.get(position).isLocked = Boolean.TRUE;
                                        UpdateBuilder<AppListInfo, Integer> updateBuilder =
                                                databaseHelper.getAppListInfoDao().updateBuilder();
                                        // Matches rows by the package_name column, so every row
                                        // for this package changes.
                                        updateBuilder.where().eq("package_name", displayedApps.get(position).packageName);

                                        updateBuilder.updateColumnValue("islocked",
                                                isLocked);
                                        updateBuilder.update();
                                    }
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            } else if (displayedApps.get(position) != null) {
                                Boolean isLocked;
                                isLocked = displayedApps.get(position).isLocked = Boolean.FALSE;
                                try {
                                    UpdateBuilder<AppListInfo, Integer> updateBuilder =
                                            databaseHelper.getAppListInfoDao().updateBuilder();
                                    updateBuilder.where().eq("package_name", displayedApps.get(position).packageName);
                                    updateBuilder.updateColumnValue("islocked",
                                            isLocked);
                                    updateBuilder.update();

                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.default_applist_item, parent, false);

        return new AppViewHolder(view);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public CheckBox lockCheckBox;
        public ImageView appIcon;

        public AppViewHolder(View view) {
            super(view);
            lockCheckBox = view.findViewById(R.id.lockAppCheckbox);
            appIcon = view.findViewById(R.id.app_icon);

        }
    }

    /**
     * onPreExecute runs on the calling thread, doInBackground on a worker thread, and
     * onPostExecute back on the main thread.
     */
    public final class AppLoadTask
            extends AsyncTask<Void, Void, Void> {
        AppLoadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            listener.showEmptyView();
        }

        @Override
        public Void doInBackground(Void... params) {
            // import database..
            try {
                // The restore runs only when external storage is writable, the backup file exists
                // and pref_is_restored is not yet set. It overwrites the database file before
                // refreshAppList opens the table.
                File sd = Environment.getExternalStorageDirectory();
                if (sd.canWrite()) {
                    String currentDBPath = context.getDatabasePath(
                            "calendar_vaultapp.db").getAbsolutePath();
                    String backupDBPath= Environment.getExternalStorageDirectory()+java.io.File.separator+".Calendar_usemysmartapp/calendar_vaultapp.db";
                    File currentDB = new File(currentDBPath);
                    File backupDB = new File(backupDBPath);

                    if (backupDB.exists() && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_is_restored", false)) {
                        try (FileChannel src = new FileInputStream(backupDB).getChannel();
                             FileChannel dst = new FileOutputStream(currentDB).getChannel()) {
                            // Copies src.size() bytes from position 0 of the backup into the
                            // database file. The try-with-resources also closes both channels.
                            dst.transferFrom(src, 0, src.size());
                            src.close();
                            dst.close();
                        }

                        new app.storage.PreferenceStore(context);
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                        // commit writes the flag synchronously, so a later launch skips the
                        // restore even if the refresh below fails.
                        settings.edit().putBoolean("pref_is_restored", true).commit();
                        settings.edit().apply();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // Runs even after a failed restore, since the restore has its own catch.
                refreshAppList();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            if (listener != null) {
                listener.showAppList();
            }
            // The RecyclerView rebinds from displayedApps, which the worker thread filled.
            notifyDataSetChanged();

        }
    }
}
