/*
 * Shows every stored business info record in a grid and lets the user add new ones. onCreate wires
 * the views and does the first load. loadItems reads all rows through the ORMLite helper and
 * switches between the grid and an empty message. When the editor returns, onActivityResult
 * reloads the rows and hands the new list to the adapter. The database helper is taken on the
 * first load and given back in onDestroy, which also starts a backup.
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
import com.lansatia.applock.model.walletModels.BusinessInfo;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.wallet.adapter.BusinessInfoAdapter;

import app.util.ColorUtils;

public class ViewBusinessInfoDetailActivity extends FaceDownLockBaseActivity {

    public BusinessInfoAdapter adapter;
    /**
     * Self reference, so the anonymous click listener and the adapter can use this activity as
     * their Context.
     */
    public ViewBusinessInfoDetailActivity activity;
    /**
     * Null until the first loadItems call, and set back to null in onDestroy once the helper is
     * released.
     */
    public DatabaseHelper databaseHelper;
    /**
     * Starts as an empty list so loadItems still has something to size if the query throws; each
     * successful load replaces this object instead of filling it.
     */
    public List<BusinessInfo> items = new ArrayList<>();
    public TextView emptyView;
    public RecyclerView recyclerView;
    public RelativeLayout addItemLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_common_view_detail);
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_businessInfo));
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), (int) R.color.app_background));
        this.activity = this;
        this.addItemLayout = findViewById(R.id.image_add_item);
        this.emptyView = findViewById(R.id.wallet_empty);
        // The add button opens the editor for a new record under request code 1301, which
        // onActivityResult watches so it can reload.
        this.addItemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ViewBusinessInfoDetailActivity.this.activity, AddEditBusinessInfoDetailActivity.class);
                // FLAG_ACTIVITY_NO_USER_ACTION, so opening the editor does not fire
                // onUserLeaveHint on this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ViewBusinessInfoDetailActivity.this.startActivityForResult(intent, 1301);
            }
        });
        this.recyclerView = findViewById(R.id.item_detail_recycler);
        // Picks the grid width: 3 columns on the mdpi density bucket, 2 on any other bucket.
        if (StorageUtils.getDensityBucket(this.activity).equals("mdpi")) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
        }
        // Must run after the recycler view and the empty view are looked up, because loadItems
        // changes their visibility; the adapter is built afterwards so it starts with the loaded
        // list.
        loadItems();
        this.adapter = new BusinessInfoAdapter(this.activity, this.items);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Reads every business info row, then shows either the grid or the empty message.
     */
    public final void loadItems() {
        try {
            if (this.databaseHelper == null) {
                this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            // queryForAll returns a new list, so the adapter keeps the old one until its items
            // field is reassigned, as onActivityResult does.
            this.items = this.databaseHelper.getBusinessInfoIntegerDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // For example, 0 rows hides the grid and shows the text, while 3 rows shows the grid and
        // hides the text.
        if (this.items.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.setText("There is no detail in Business Info.");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1301) {
            loadItems();
            // loadItems swapped in a new list object, so the adapter has to be pointed at it
            // before notifyDataSetChanged redraws.
            this.adapter.items = this.items;
            this.adapter.notifyDataSetChanged();
        }
        if (requestCode == 1302) {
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
        // The menu resource is shared with other screens; its delete action is hidden here.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar up arrow.
        if (menuItem.getItemId() == android.R.id.home) {
            // Treats the up arrow like the back button; the call then still falls through to the
            // superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so a banner is requested again each time the screen returns, using
        // the ad frame and placeholder text from the layout.
        AdHelper.showBannerAd(new BannerSlot(ViewBusinessInfoDetailActivity.this, (FrameLayout) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }

    @Override
    public final void onDestroy() {
        // The backup is started before the superclass teardown runs.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        // Releases only if loadItems actually took the helper; nulling the field keeps it to one
        // release per getHelper call, matching ORMLite's helper reference count.
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
    }
}
