/*
 * Lists all stored general purpose records in a grid and provides an editor for adding new ones.
 * onCreate sets up the views, picks the grid width and does the first load. loadItems queries
 * every row and decides whether the grid or an empty message is shown. When the editor returns,
 * onActivityResult re-queries the table and hands the adapter the new list. The database helper is
 * acquired on the first load and released in onDestroy, which also starts a backup.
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
import com.lansatia.applock.model.walletModels.GeneralPurpose;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.wallet.adapter.GeneralPurposeAdapter;

import app.util.ColorUtils;

public class ViewGeneralPurposeDetailActivity extends FaceDownLockBaseActivity {

    public GeneralPurposeAdapter adapter;
    /**
     * Self reference, giving the click listener and the adapter this activity as their Context.
     */
    public ViewGeneralPurposeDetailActivity activity;
    /**
     * Null until loadItems first needs the database, and set back to null in onDestroy after the
     * release.
     */
    public DatabaseHelper databaseHelper;
    /**
     * Starts empty so loadItems can size it even if the query throws; a successful query replaces
     * it with a different list.
     */
    public List<GeneralPurpose> items = new ArrayList<>();
    public TextView emptyView;
    public RecyclerView recyclerView;
    public RelativeLayout addItemLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_common_view_detail);
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_generalPurpose));
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), (int) R.color.app_background));
        this.activity = this;
        this.addItemLayout = findViewById(R.id.image_add_item);
        this.emptyView = findViewById(R.id.wallet_empty);
        // The add button launches the general purpose editor under request code 1401, which
        // onActivityResult reacts to by reloading.
        this.addItemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ViewGeneralPurposeDetailActivity.this.activity, AddEditGeneralPurposeDetailActivity.class);
                // FLAG_ACTIVITY_NO_USER_ACTION, so opening the editor does not fire
                // onUserLeaveHint here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ViewGeneralPurposeDetailActivity.this.startActivityForResult(intent, 1401);
            }
        });
        this.recyclerView = findViewById(R.id.item_detail_recycler);
        // Chooses 3 columns for the mdpi density bucket and 2 columns for every other bucket.
        if (StorageUtils.getDensityBucket(this.activity).equals("mdpi")) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
        }
        // Placed after the view lookups because loadItems changes the visibility of both views;
        // the adapter is created afterwards so it gets the loaded list.
        loadItems();
        this.adapter = new GeneralPurposeAdapter(this.activity, this.items);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Queries every general purpose row and shows either the grid or the empty message.
     */
    public final void loadItems() {
        try {
            if (this.databaseHelper == null) {
                this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            // queryForAll builds a new list, so the adapter still holds the old one until
            // onActivityResult assigns adapter.items.
            this.items = this.databaseHelper.getGeneralPurposeIntegerDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // For example, 5 rows show the grid and hide the text, while 0 rows hide the grid and show
        // the text.
        if (this.items.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.setText("There is no detail in General Purpose.");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1401) {
            loadItems();
            // loadItems produced a new list object, so the adapter must receive it before
            // notifyDataSetChanged redraws.
            this.adapter.items = this.items;
            this.adapter.notifyDataSetChanged();
        }
        if (requestCode == 1402) {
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
        // The menu resource is shared; its delete action is hidden on this screen.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar up arrow.
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow triggers the same path as back, and the item is then still passed to
            // the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on each resume, so a banner is requested again whenever the screen returns, using
        // the layout's ad frame and placeholder text.
        AdHelper.showBannerAd(new BannerSlot(ViewGeneralPurposeDetailActivity.this, (FrameLayout) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }

    @Override
    public final void onDestroy() {
        // The backup is started before the superclass teardown.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        // Releases only a helper that loadItems obtained; nulling the field keeps the release
        // paired with the single getHelper call under ORMLite's reference count.
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
    }
}
