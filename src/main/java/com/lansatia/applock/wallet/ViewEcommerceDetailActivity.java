/*
 * Shows all stored e-commerce records in a grid and links to an editor for adding one. onCreate
 * finds the views, sets the number of grid columns and loads the data. loadItems fetches the full
 * table and decides whether the grid or an empty message is visible. When the editor returns,
 * onActivityResult reloads the rows and passes the fresh list to the adapter. The database helper
 * is fetched on the first load and released in onDestroy, where a backup is also started.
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

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.Ecommerce;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.wallet.adapter.EcommerceAdapter;

import app.util.ColorUtils;

public class ViewEcommerceDetailActivity extends FaceDownLockBaseActivity {

    public EcommerceAdapter adapter;
    /**
     * Self reference used as the Context for the click listener's Intent and for the adapter.
     */
    public ViewEcommerceDetailActivity activity;
    /**
     * Null until loadItems first runs; reset to null in onDestroy after the release.
     */
    public DatabaseHelper databaseHelper;
    /**
     * Begins empty so loadItems can size it even if the query throws; successful loads replace it
     * with a new list.
     */
    public List<Ecommerce> items = new ArrayList<>();
    public TextView emptyView;
    public RecyclerView recyclerView;
    public RelativeLayout addItemLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_common_view_detail);
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_eCommerce));
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), (int) R.color.color_wallet));
        this.activity = this;
        this.addItemLayout = findViewById(R.id.image_add_item);
        this.emptyView = findViewById(R.id.wallet_empty);
        // The add button launches the e-commerce editor with request code 1101, which
        // onActivityResult uses to trigger a reload.
        this.addItemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ViewEcommerceDetailActivity.this.activity, AddEditEcommerceDetailActivity.class);
                // FLAG_ACTIVITY_NO_USER_ACTION, so this screen gets no onUserLeaveHint
                // when the editor opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ViewEcommerceDetailActivity.this.startActivityForResult(intent, 1101);
            }
        });
        this.recyclerView = findViewById(R.id.item_detail_recycler);
        // 3 grid columns on the mdpi density bucket, 2 on all other buckets.
        if (StorageUtils.getDensityBucket(this.activity).equals("mdpi")) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
        }
        // Needs both views already found, because loadItems sets their visibility; the adapter is
        // made afterwards so it starts with the loaded rows.
        loadItems();
        this.adapter = new EcommerceAdapter(this.activity, this.items);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Fetches every e-commerce row, then shows the grid or the empty message.
     */
    public final void loadItems() {
        try {
            if (this.databaseHelper == null) {
                this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            // A new list comes back each time, so the adapter holds the old one until
            // onActivityResult reassigns adapter.items.
            this.items = this.databaseHelper.geteCommerceIntegerDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // For example, 4 rows make the grid visible and hide the text, while 0 rows hide the grid
        // and show the text.
        if (this.items.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.setText("There is no detail in ECommerce Card.");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1101) {
            loadItems();
            // The adapter is given the new list object so that notifyDataSetChanged redraws from
            // the current rows.
            this.adapter.items = this.items;
            this.adapter.notifyDataSetChanged();
        }
        if (requestCode == 1102) {
            loadItems();
            this.adapter.items = this.items;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override // android.app.Activity
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        // The menu resource is shared; the delete action is hidden on this screen.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar up arrow.
        if (menuItem.getItemId() == android.R.id.home) {
            // Up arrow behaves like back, and the superclass still receives the item afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeats on each resume, so a banner is requested again every time the screen comes back,
        // using the ad frame and placeholder text from the layout.
        AdHelper.showBannerAd(new BannerSlot(ViewEcommerceDetailActivity.this, (FrameLayout) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }

    @Override
    public final void onDestroy() {
        // Starts the backup before the superclass teardown.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        // Releases only if a helper was taken in loadItems; nulling it ensures one release per
        // getHelper call, as ORMLite's helper reference count expects.
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
    }
}
