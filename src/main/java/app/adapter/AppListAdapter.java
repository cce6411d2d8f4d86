/*
 * Backs a RecyclerView of apps that can be locked, grouped under category header rows, with one ad
 * row placed at appsHeaderIndex while no search filter is active. The constructor builds the
 * header rows and starts LoadAppsTask, which reads stored AppListInfo rows from the database off
 * the main thread, groups them under the headers and hands the result to the adapter on the main
 * thread. filter() then rebuilds displayedApps from the allApps snapshot, toDataPosition() maps
 * adapter positions to list indexes around the ad row, and each lock switch writes its state to
 * the database and restarts AppListService.
 */
package app.adapter;

import android.app.Activity;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;

import com.lansatia.applock.R;
import com.lansatia.applock.appLock.AppListService;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.AppListInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Unfiltered copy of the loaded rows; it must be a separate list from displayedApps, because
     * filter() clears displayedApps before refilling it from here.
     */
    public ArrayList<AppListInfo> allApps = new ArrayList<>();
    /**
     * Adapter position of the ad row while not filtering; positions after it are shifted by one in
     * toDataPosition. Stays 0 until LoadAppsTask finds a header named "Apps".
     */
    public int appsHeaderIndex;
    public Dao<AppListInfo, Integer> appListDao;
    public DatabaseHelper databaseHelper = null;
    /**
     * Rows currently bound; after loading this is the task's own list, and filter() clears and
     * refills it in place.
     */
    public ArrayList<AppListInfo> displayedApps;
    /**
     * True while a non-empty search is applied; it removes the ad row and makes every row bind as
     * an app row.
     */
    public boolean filtering;
    /**
     * Category header rows built in the constructor; LoadAppsTask places each one before the
     * stored apps that belong to it.
     */
    public ArrayList<AppListInfo> headerItems;
    public LayoutInflater inflater;
    public AppListCallback listener;
    public boolean needsReload;
    public PackageManager packageManager;
    /**
     * Rows read from the database by LoadAppsTask; stays the empty list from the constructor if
     * the query fails.
     */
    public List<AppListInfo> storedApps;

    /**
     * Holder for the ad row (view type 2): the container the banner goes into and a placeholder
     * text view.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public TextView placeholder;
        public FrameLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            this.placeholder = view.findViewById(R.id.tv_placeholder);
            this.adContainer = view.findViewById(R.id.fl_ads);
        }
    }

    /**
     * Holder for an app row (view type 0) with its icon, name and lock switch.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public SwitchCompat lockSwitch;
        public TextView label;

        public AppViewHolder(View view) {
            super(view);
            this.lockSwitch = view.findViewById(R.id.switchAppLock);
            this.icon = view.findViewById(R.id.app_icon);
            this.label = view.findViewById(R.id.app_text);
        }
    }

    /**
     * Holder for a category header row (view type 1).
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CategoryViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.listName);
        }
    }

    /**
     * Reads and groups the stored apps on a background thread, building the list in its own
     * fields, and publishes it to the adapter only in onPostExecute on the main thread.
     */
    public final class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        private ArrayList<AppListInfo> loadedApps = new ArrayList<>();
        /**
         * Index of the "Apps" header within loadedApps; -1 means none was found, and onPostExecute
         * then keeps the adapter's current appsHeaderIndex.
         */
        private int loadedHeaderIndex = -1;

        public LoadAppsTask() {
        }

        @Override
        public final Void doInBackground(Void... params) {
            try {
                AppListAdapter.this.appListDao = AppListAdapter.this.databaseHelper.getAppListInfoDao();
                try {
                    // Removes any row whose package_name is "setting.autosync" before reading, so
                    // that entry is never listed; a failure here is only logged and the read still
                    // runs.
                    DeleteBuilder deleteBuilder = AppListAdapter.this.appListDao.deleteBuilder();
                    deleteBuilder.where().eq("package_name", "setting.autosync");
                    AppListAdapter.this.appListDao.delete(deleteBuilder.prepare());
                } catch (SQLException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // If fetching the DAO or this query throws, storedApps keeps its previous value,
                // so only the headers are listed.
                AppListAdapter.this.storedApps = AppListAdapter.this.appListDao.queryForAll();
            } catch (SQLException e3) {
                e3.printStackTrace();
            }
            // Adds each header followed by the stored apps whose priority is exactly one below the
            // header's priority, e.g. a header with priority 6 takes apps with priority 5. Stored
            // apps that match no header are left out.
            Iterator it = AppListAdapter.this.headerItems.iterator();
            while (it.hasNext()) {
                AppListInfo appListInfo = (AppListInfo) it.next();
                if (appListInfo.getAppName().equals("Apps")) {
                    // Records where the "Apps" header lands before sorting; the name is compared
                    // exactly and case-sensitively.
                    this.loadedHeaderIndex = this.loadedApps.size();
                }
                this.loadedApps.add(appListInfo);
                for (AppListInfo appListInfo2 : AppListAdapter.this.storedApps) {
                    if (appListInfo2.getPriority() == appListInfo.getPriority() - 1) {
                        this.loadedApps.add(appListInfo2);
                    }
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            // Runs on the main thread. It sorts, refreshes, and then snapshots allApps as the
            // unfiltered source that filter() restores from. needsReload is cleared before
            // onListChanged, so onListChanged runs once each time the flag is set.
            AppListAdapter.this.displayedApps = this.loadedApps;
            if (this.loadedHeaderIndex >= 0) {
                AppListAdapter.this.appsHeaderIndex = this.loadedHeaderIndex;
            }
            // Sorts by AppListInfo's natural ordering; appsHeaderIndex holds the index taken
            // before this sort.
            Collections.sort(AppListAdapter.this.displayedApps);
            AppListAdapter.this.notifyDataSetChanged();
            if (AppListAdapter.this.needsReload) {
                AppListAdapter.this.needsReload = false;
                if (AppListAdapter.this.listener != null) {
                    AppListAdapter.this.listener.onListChanged();
                }
            }
            AppListAdapter.this.allApps = new ArrayList<>(AppListAdapter.this.displayedApps);
            if (AppListAdapter.this.listener != null) {
                AppListAdapter.this.listener.showAppList();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // listener is used without a null check here; this relies on the constructor assigning
            // it before starting the task.
            AppListAdapter.this.listener.showEmptyView();
        }
    }

    /**
     * Needs a non-null listener, since onPreExecute calls it, and a database helper; loading
     * starts at once, so rows appear asynchronously after construction.
     */
    public AppListAdapter(Activity activity, AppListCallback listener, DatabaseHelper databaseHelper) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        this.packageManager = activity.getPackageManager();
        this.storedApps = new ArrayList();
        this.displayedApps = new ArrayList<>();
        this.headerItems = new ArrayList<>();
        this.databaseHelper = databaseHelper;
        if (this.displayedApps != null) {
            // Header rows use the given text as their name; their priority decides which stored
            // apps LoadAppsTask groups under them.
            this.headerItems.add(new AppListInfo(activity.getString(R.string.applist_tit_important), 6, false));
            this.headerItems.add(new AppListInfo(activity.getString(R.string.applist_tit_apps), 2, false));
        }
        this.listener = listener;
        // Must stay after the listener assignment: AsyncTask runs onPreExecute right away on this
        // thread, and it calls listener.
        new LoadAppsTask().execute(new Void[0]);
    }

    /**
     * Maps an adapter position to an index in displayedApps. While filtering there is no ad row,
     * so positions match; otherwise positions after appsHeaderIndex drop by one. With
     * appsHeaderIndex 3, positions 0 to 2 map to 0 to 2, position 3 is the ad row, and position 4
     * maps to index 3.
     */
    public final int toDataPosition(int position) {
        if (this.filtering) {
            return position;
        }
        return position > this.appsHeaderIndex ? position - 1 : position;
    }

    /**
     * Rebuilds displayedApps from allApps: an empty string restores every row and the ad row;
     * otherwise it keeps rows whose package name or app name contains the text, ignoring case.
     * Rows with a null name or package name never match, and equal rows are added once. The text
     * must not be null, and before loading finishes nothing matches because allApps is still
     * empty.
     */
    public final void filter(String str) {
        this.displayedApps.clear();
        if (str.isEmpty()) {
            this.displayedApps.addAll(this.allApps);
            this.filtering = false;
        } else {
            this.filtering = true;
            String lowerCase = str.toLowerCase();
            for (AppListInfo info : this.allApps) {
                if (info.getPackageName() != null && info.getAppName() != null
                        && (info.getPackageName().toLowerCase().contains(lowerCase) || info.getAppName().toLowerCase().contains(lowerCase))
                        && !this.displayedApps.contains(info)) {
                    this.displayedApps.add(info);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (this.filtering) {
            return this.displayedApps.size();
        }
        // The extra position is the ad row; with no data the count is 1, but onBindViewHolder then
        // binds nothing.
        return this.displayedApps.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.filtering) {
            return 0;
        }
        if (position == this.appsHeaderIndex) {
            return 2;
        }
        if (this.displayedApps.get(toDataPosition(position)).isApp()) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Nothing is bound until data exists, so the ad row shown for an empty list stays blank.
        if (this.displayedApps.size() > 0) {
            int itemViewType = getItemViewType(position);
            try {
                if (itemViewType == 0) {
                    AppListInfo appListInfo = this.displayedApps.get(toDataPosition(position));
                    AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
                    appViewHolder.label.setText(appListInfo.getAppName());
                    // The icon stays hidden for a package that is not installed:
                    // NameNotFoundException is caught below and skips setting the icon.
                    appViewHolder.icon.setVisibility(View.GONE);
                    if (this.displayedApps.get(toDataPosition(position)).isLocked.booleanValue()) {
                        appViewHolder.lockSwitch.setChecked(true);
                    } else {
                        appViewHolder.lockSwitch.setChecked(false);
                    }
                    // A new listener replaces the old one on each bind; on a recycled holder the
                    // previous listener is still attached while setChecked runs above.
                    appViewHolder.lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                            // Only a touch by the user counts; the setChecked calls made while
                            // binding also fire this callback, and this check keeps them from
                            // writing to the database.
                            if (compoundButton.isPressed()) {
                                if (z) {
                                    try {
                                        // Updates the in-memory row first, then sets islocked on
                                        // every database row with the same package_name; an
                                        // SQLException is only logged and the in-memory flag stays
                                        // changed.
                                        AppListAdapter.this.displayedApps.get(AppListAdapter.this.toDataPosition(position)).isLocked = true;
                                        UpdateBuilder updateBuilder = AppListAdapter.this.databaseHelper.getAppListInfoDao().updateBuilder();
                                        updateBuilder.where().eq("package_name", AppListAdapter.this.displayedApps.get(AppListAdapter.this.toDataPosition(position)).packageName);
                                        updateBuilder.updateColumnValue("islocked", true);
                                        updateBuilder.update();
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    AppListAdapter.this.displayedApps.get(AppListAdapter.this.toDataPosition(position)).isLocked = false;
                                    try {
                                        UpdateBuilder updateBuilder2 = AppListAdapter.this.databaseHelper.getAppListInfoDao().updateBuilder();
                                        updateBuilder2.where().eq("package_name", AppListAdapter.this.displayedApps.get(AppListAdapter.this.toDataPosition(position)).packageName);
                                        updateBuilder2.updateColumnValue("islocked", false);
                                        updateBuilder2.update();
                                    } catch (SQLException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                // Restarts the lock service after every user toggle, even when the
                                // database update failed.
                                AppListService.restartService(AppListAdapter.this.activity);
                            }
                        }
                    });
                    // Throws NameNotFoundException for a package that is not installed, which ends
                    // binding with the icon still hidden.
                    PackageItemInfo applicationInfo = this.packageManager.getApplicationInfo(this.displayedApps.get(toDataPosition(position)).getPackageName(), 0);
                    String packageName = appListInfo.getPackageName();
                    Drawable loadIcon = applicationInfo.loadIcon(this.packageManager);
                    if (loadIcon == null) {
                        appViewHolder.icon.setVisibility(View.GONE);
                    } else {
                        appViewHolder.icon.setBackground(loadIcon);
                        appViewHolder.icon.setVisibility(View.VISIBLE);
                    }
                } else if (itemViewType == 1) {
                    ((CategoryViewHolder) viewHolder).nameView.setText(this.displayedApps.get(toDataPosition(position)).appName);
                } else if (itemViewType == 2) {
                    AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                    // Hands the ad container and placeholder to AdHelper each time the ad row is
                    // bound.
                    AdHelper.showScrollBanners(new BannerSlot(this.activity, adViewHolder.adContainer, adViewHolder.placeholder));
                }
            } catch (PackageManager.NameNotFoundException unused) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Creates the holder for the type returned by getItemViewType; any other type yields null.
        if (viewType == 0) {
            return new AppViewHolder(this.inflater.inflate(R.layout.applist_item, viewGroup, false));
        }
        if (viewType == 1) {
            return new CategoryViewHolder(this.inflater.inflate(R.layout.applist_item_category, viewGroup, false));
        }
        if (viewType != 2) {
            return null;
        }
        return new AdViewHolder(this.inflater.inflate(R.layout.include_squre_ads, viewGroup, false));
    }
}
