/*
 * Shows all ID card rows from the ORMLite database in a RecyclerView grid, swapping to a text
 * message when none load. onCreate lays out the screen, sets the grid's column count, loads the
 * rows and builds the adapter over them. Tapping the add view opens the add/edit screen with
 * request code 401. A result for 401 or 402 reruns loadItems and points the adapter at the new
 * list. onDestroy starts a backup and releases the helper that loadItems took.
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

import app.wallet.adapter.IdCardAdapter;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.IdCard;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

public class ViewIdCardDetailActivity extends FaceDownLockBaseActivity {

    /**
     * Taken on the first loadItems call and reused after that, so the helper is acquired once per
     * instance until onDestroy releases it.
     */
    public DatabaseHelper databaseHelper = null;
    public RelativeLayout addItemView;
    public TextView emptyView;
    public List<IdCard> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public IdCardAdapter adapter;
    /**
     * Needed because inside the anonymous listener this refers to the listener, not the activity.
     */
    public ViewIdCardDetailActivity activity;

    /**
     * Also called from onActivityResult; it never touches the adapter, so callers pass the new
     * items to it.
     */
    public final void loadItems() {
        try {
            if (databaseHelper == null)
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);

            // If getting or querying the DAO throws, items keeps its last value and the visibility
            // check below still runs on it.
            items = databaseHelper.getIdCardIntegerDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // A list of 0 rows shows only the message; 1 or more rows shows only the grid.
        if (items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("There is no detail in Id Card.");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 401) {
            loadItems();
            // Required because items now refers to a different list than the one the adapter was
            // built with.
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }

        if (requestCode == 402) {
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

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_idCard));
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        getWindow().addFlags(Integer.MIN_VALUE);
        // Takes effect only with the system-bar-background flag set on the previous line.
        getWindow().setStatusBarColor(app.util.ColorUtils.getColor(getResources(), R.color.app_background));

        activity = this;
        addItemView = findViewById(R.id.image_add_item);
        emptyView = findViewById(R.id.wallet_empty);
        addItemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(activity, AddEditIdCardDetailActivity.class);
                // Intent.FLAG_ACTIVITY_NO_USER_ACTION
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // The flag above keeps onUserLeaveHint from being called on this activity as the
                // add screen opens.
                startActivityForResult(intent, 401);
            }
        });
        recyclerView = findViewById(R.id.item_detail_recycler);
        // On an "mdpi" device the grid has three columns, otherwise two.
        if (StorageUtils.getDensityBucket(activity).equals("mdpi")) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        }
        loadItems();
        adapter = new IdCardAdapter(activity, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        // The delete entry of the shared menu is hidden here.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // A backup is started on every destroy, before the helper release below.
        SafeFolderBackupService.startBackup(this);

        super.onDestroy();
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout fl_ads = findViewById(R.id.fl_ads);
        TextView tv_placeholder = findViewById(R.id.tv_placeholder);

        AdHelper.showBannerAd(new BannerSlot(this, fl_ads, tv_placeholder));
    }
}
