/*
 * Displays the insurance rows stored through ORMLite as a RecyclerView grid, or a text message
 * when the list is empty. onCreate binds the views and column count, loads the rows, then attaches
 * an adapter over the loaded list. The add view opens the add/edit screen for request code 701.
 * Results for 701 or 702 trigger loadItems and a full adapter refresh. The lazily obtained
 * database helper is released in onDestroy after a backup is started.
 */
package com.lansatia.applock.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;

import app.wallet.adapter.InsuranceAdapter;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.Insurance;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

public class ViewInsuranceDetailActivity extends FaceDownLockBaseActivity {

    /**
     * Shared between loadItems, which acquires it when null, and onDestroy, which releases it and
     * resets it to null.
     */
    public DatabaseHelper databaseHelper = null;
    public RelativeLayout addItemView;
    public TextView emptyView;
    public List<Insurance> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public InsuranceAdapter adapter;
    public ViewInsuranceDetailActivity activity;

    /**
     * Reads the whole insurance table on each call; there is no paging, so every row is loaded at
     * once.
     */
    public final void loadItems() {
        try {
            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);

            // A thrown SQLException is only printed, leaving items at its previous value.
            items = databaseHelper.getInsuranceIntegerDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Exactly one of the grid and the message is visible after this: 0 rows shows the message,
        // 2 rows shows the grid.
        if (items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("There is no detail in Insurance.");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result code, including cancel, causes a reload for these request codes.
        if (requestCode == 701) {
            loadItems();
            // The adapter must be given the list loadItems just assigned, or it would keep showing
            // the previous one.
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }

        if (requestCode == 702) {
            loadItems();
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_view_detail);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_insurance));

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(app.util.ColorUtils.getColor(getResources(), R.color.app_background));

        activity = this;
        addItemView = findViewById(R.id.image_add_item);
        emptyView = findViewById(R.id.wallet_empty);
        addItemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(activity, AddEditInsuranceDetailActivity.class);
                // Intent.FLAG_ACTIVITY_NO_USER_ACTION
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // Request code 701 matches the first branch in onActivityResult.
                startActivityForResult(intent, 701);
            }
        });
        recyclerView = findViewById(R.id.item_detail_recycler);
        // "mdpi" selects a three-column grid; any other bucket selects two.
        if (StorageUtils.getDensityBucket(activity).equals("mdpi")) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        }
        adapter = new InsuranceAdapter(activity, items);
        loadItems();
        // This adapter wraps the list loadItems has just loaded.
        adapter = new InsuranceAdapter(activity, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        // Hides the delete action of the shared menu resource.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        SafeFolderBackupService.startBackup(this);

        super.onDestroy();
        // The null check avoids releasing a helper that loadItems never obtained.
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The home arrow runs the same back handling as the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout fl_ads = findViewById(R.id.fl_ads);
        TextView tv_placeholder = findViewById(R.id.tv_placeholder);

        // A banner is requested on each resume into the ad container, with the placeholder text
        // view passed alongside.
        AdHelper.showBannerAd(new BannerSlot(this, fl_ads, tv_placeholder));
    }
}
