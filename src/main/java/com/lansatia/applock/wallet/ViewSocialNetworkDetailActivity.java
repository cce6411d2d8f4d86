/*
 * Shows the stored social network entries from the local ORMLite database as a grid, or a message
 * when there are none. onCreate wires the add button and picks the column count. It then calls
 * loadSocialNetworks before building the adapter, so the adapter starts with the loaded list. When
 * an add or edit screen returns, onActivityResult reloads the rows and hands the new list to the
 * adapter. The database helper is fetched on the first load and released in onDestroy, after a
 * backup has been started.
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
import com.lansatia.applock.model.walletModels.SocialNetwork;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import app.util.ColorUtils;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.wallet.adapter.SocialNetworkAdapter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ViewSocialNetworkDetailActivity extends FaceDownLockBaseActivity {

    public RecyclerView recyclerView;
    /**
     * Starts empty so size() is safe if the first query throws; each successful load replaces it
     * with a new list rather than refilling it.
     */
    public List<SocialNetwork> socialNetworks = new ArrayList<>();
    /**
     * Null until the first load; kept until onDestroy releases it.
     */
    public DatabaseHelper databaseHelper;
    public SocialNetworkAdapter adapter;
    public RelativeLayout addItemView;
    /**
     * Always this activity once onCreate runs; used as the Context for the intent, layout manager
     * and adapter.
     */
    public ViewSocialNetworkDetailActivity activity;
    public TextView emptyView;

    /**
     * Queries every row, then switches between the grid and the empty message; on SQLException the
     * trace is logged and the previous list stays, so visibility follows the old data.
     */
    public final void loadSocialNetworks() {
        try {
            // ORMLite counts each getHelper call, so fetching only when null keeps one acquire per
            // activity, matching the single release in onDestroy.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            socialNetworks = databaseHelper.getSocialNetworkIntegerDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Uses recyclerView and emptyView, so this must run after onCreate has found both views.
        if (socialNetworks.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("There is no detail in Social Network.");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // queryForAll returns a fresh list, so the adapter's field has to be pointed at it before
        // notifying; the reload runs for any resultCode, including a cancelled screen.
        if (requestCode == 901) {
            loadSocialNetworks();
            adapter.networks = this.socialNetworks;
            adapter.notifyDataSetChanged();
        }
        // Handled exactly like 901; only 901 is started from this class.
        if (requestCode == 902) {
            loadSocialNetworks();
            adapter.networks = this.socialNetworks;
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
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_socialNetwork));
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        this.activity = this;
        this.addItemView = findViewById(R.id.image_add_item);
        this.emptyView = findViewById(R.id.wallet_empty);
        this.addItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ViewSocialNetworkDetailActivity.this.activity, AddEditSocialNetworkDetailActivity.class);
                // Marks the launch as app-driven, so this activity does not get onUserLeaveHint
                // when it is paused.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // 901 is one of the codes onActivityResult checks to reload the grid.
                startActivityForResult(intent, 901);
            }
        });
        this.recyclerView = findViewById(R.id.item_detail_recycler);
        // Example: a device reporting "mdpi" gets 3 columns; every other bucket gets 2.
        GridLayoutManager layoutManager = StorageUtils.getDensityBucket(this.activity).equals("mdpi") ? new GridLayoutManager(this.activity, 3) : new GridLayoutManager(this.activity, 2);
        this.recyclerView.setLayoutManager(layoutManager);
        // Loading before the adapter is built means the adapter is given the queried list, not the
        // empty initial one.
        loadSocialNetworks();
        this.adapter = new SocialNetworkAdapter(this.activity, this.socialNetworks);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        // The shared menu's delete action is hidden on this screen.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // The backup starts before super.onDestroy and before the helper is released.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            // Nulling stops a second release and lets a later load fetch a new helper.
            this.databaseHelper = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar Up arrow.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is rebuilt on every resume, using the layout's ad container and placeholder
        // text.
        AdHelper.showBannerAd(new BannerSlot(this, (FrameLayout) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }
}
