/*
 * Displays the list of installed apps that can be locked, with search filtering, and keeps the
 * app-list service running. onCreate borrows an ORMLite DatabaseHelper from OpenHelperManager and
 * hands it to AppListAdapter, along with this activity as the AppListCallback. Through that
 * callback the adapter switches between the loading state and the list. The search view in the
 * options menu feeds each query change into the adapter's filter. onDestroy starts a backup and
 * then releases the helper, pairing the getHelper call made at creation.
 */
package com.lansatia.applock.appLock;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.adapter.AppListAdapter;
import app.adapter.AppListCallback;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.AppListInfo;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import app.util.ColorUtils;

import java.lang.reflect.Field;
import java.sql.SQLException;

public class ApplicationListActivity extends FaceDownLockBaseActivity implements AppListCallback, SearchView.OnQueryTextListener {

    /**
     * Only assigned in onDestroy.
     */
    public Dao<AppListInfo, Integer> appListInfoDao;
    public RecyclerView appListRecyclerView;
    public AppListAdapter appListAdapter;
    /**
     * Obtained from OpenHelperManager and released in onDestroy; it is null before onCreate and
     * after release, and the null checks rely on that.
     */
    public DatabaseHelper databaseHelper = null;
    public AVLoadingIndicatorView loadingIndicator;
    public RelativeLayout overlayLayout;

    @Override
    public void onListChanged() {

    }

    /**
     * Called by the adapter; shows the progress indicator and hides the list.
     */
    @Override
    public void showEmptyView() {
        loadingIndicator.setVisibility(View.VISIBLE);
        appListRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Hides the overlay layout and reveals the list; the loading indicator's visibility is left
     * unchanged here.
     */
    @Override
    public void showAppList() {
        overlayLayout.setVisibility(View.GONE);
        appListRecyclerView.setVisibility(View.VISIBLE);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        StorageUtils.setupToolbar(this, "App Lock");
        loadingIndicator = findViewById(R.id.progressBar);
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        overlayLayout = findViewById(R.id.rel);
        appListRecyclerView = findViewById(R.id.recyclerViewAppList);
        appListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Reuses an existing helper so getHelper is not called a second time without a matching
        // releaseHelper.
        if (this.databaseHelper == null) {
            this.databaseHelper = (DatabaseHelper) OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        this.appListAdapter = new AppListAdapter(this, this, this.databaseHelper);
        this.appListRecyclerView.setAdapter(this.appListAdapter);
        this.appListRecyclerView.setHasFixedSize(true);
        // The service is restarted through its static helper and then also sent an explicit
        // action_restart intent with the force flag set.
        AppListService.restartService(this);

        Intent serviceIntent = new Intent(this, AppListService.class);
        serviceIntent.setAction("action_restart");
        serviceIntent.putExtra("extra_force_restart", true);

        // From API 26 background service starts are restricted, so the intent goes through
        // ContextCompat.startForegroundService instead of startService.
        if (Build.VERSION.SDK_INT < 26) {
            startService(serviceIntent);
        } else {
            ContextCompat.startForegroundService(this, serviceIntent);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchmenu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.listsearch).getActionView();
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.white));
        searchText.setHintTextColor(getResources().getColor(R.color.gray));
        ((ImageView) searchView.findViewById(R.id.search_mag_icon)).setImageResource(R.drawable.ic_search);
        ((ImageView) searchView.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.ic_close);
        AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
        // Swap the search field's cursor drawable through the hidden TextView field
        try {
            // If this field does not exist on the running platform version, the exception is
            // logged and the default cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Submit and every keystroke both pass the text to the adapter's filter; returning true tells
     * the SearchView the event was handled.
     */
    public boolean onQueryTextSubmit(String query) {
        this.appListAdapter.filter(query);
        return true;
    }

    public boolean onQueryTextChange(String newText) {
        this.appListAdapter.filter(newText);
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    public void onDestroy() {
        // The backup is started before the superclass teardown runs.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        try {
            if (this.databaseHelper == null) {
                this.databaseHelper = (DatabaseHelper) OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            this.appListInfoDao = this.databaseHelper.getAppListInfoDao();
            QueryBuilder<AppListInfo, Integer> queryBuilder = this.appListInfoDao.queryBuilder();
            queryBuilder.setCountOf(true);
            queryBuilder.setWhere(queryBuilder.where().eq("islocked", Boolean.valueOf(true)));
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Releasing once and nulling the field balances the getHelper call and keeps a later pass
        // from releasing twice.
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
    }

    public void onBackPressed() {
        // Back does not call super here; navigation is left entirely to
        // AdHelper.showInterstitialAndNavigate.
        AdHelper.showInterstitialAndNavigate(this, null, false, true);
    }
}
