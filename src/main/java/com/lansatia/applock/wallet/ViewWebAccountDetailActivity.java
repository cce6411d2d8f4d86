/*
 * Lists the stored web account entries from the local ORMLite database in a grid, or shows a
 * message when the table is empty. onCreate sets up the add button and the column count, then
 * loads the rows before creating WebAccountAdapter from them. onActivityResult reloads and swaps
 * the adapter's list after a child screen returns. The database helper is fetched lazily on the
 * first load and released in onDestroy after a backup is started.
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
import com.lansatia.applock.model.walletModels.WebAccount;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import app.util.ColorUtils;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.wallet.adapter.WebAccountAdapter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ViewWebAccountDetailActivity extends FaceDownLockBaseActivity {

    public RecyclerView recyclerView;
    /**
     * Empty at first so size() works even if the first query fails; each successful query replaces
     * it with a new list.
     */
    public List<WebAccount> webAccounts = new ArrayList<>();
    /**
     * Fetched on the first load and held until onDestroy.
     */
    public DatabaseHelper databaseHelper;
    public WebAccountAdapter adapter;
    public RelativeLayout addItemView;
    /**
     * Set to this in onCreate and passed wherever a Context is needed.
     */
    public ViewWebAccountDetailActivity activity;
    public TextView emptyView;

    /**
     * Reads every web account row and shows either the grid or the empty text; an SQLException is
     * only logged and leaves the earlier list, so the views reflect that older data.
     */
    public final void loadWebAccounts() {
        try {
            // Fetching only when null gives one ORMLite acquire per activity, balanced by the one
            // releaseHelper call in onDestroy.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            webAccounts = databaseHelper.getWebAccountIntegerDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Needs both views found in onCreate, so it cannot run earlier.
        if (webAccounts.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("There is no detail in Web Account.");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each reload creates a new list, so adapter.accounts must be reassigned or the grid keeps
        // the old rows; this happens whatever resultCode the child returned.
        if (requestCode == 1201) {
            loadWebAccounts();
            adapter.accounts = this.webAccounts;
            adapter.notifyDataSetChanged();
        }
        // Treated the same as 1201; only 1201 is launched from this class.
        if (requestCode == 1202) {
            loadWebAccounts();
            adapter.accounts = this.webAccounts;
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
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_webAccount));
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        this.activity = this;
        addItemView = findViewById(R.id.image_add_item);
        emptyView = findViewById(R.id.wallet_empty);
        addItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ViewWebAccountDetailActivity.this.activity, AddEditWebAccountDetailActivity.class);
                // Keeps the launch from counting as the user leaving, so onUserLeaveHint is not
                // called here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // 1201 matches the first branch in onActivityResult.
                startActivityForResult(intent, 1201);
            }
        });
        this.recyclerView = findViewById(R.id.item_detail_recycler);
        // Example: "mdpi" yields a 3-column grid; any other density string yields 2.
        GridLayoutManager layoutManager = StorageUtils.getDensityBucket(this.activity).equals("mdpi") ? new GridLayoutManager(this.activity, 3) : new GridLayoutManager(this.activity, 2);
        this.recyclerView.setLayoutManager(layoutManager);
        // Runs before the adapter is created so the adapter receives the queried list.
        loadWebAccounts();
        this.adapter = new WebAccountAdapter(this.activity, this.webAccounts);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        // Delete is hidden because this screen only lists entries.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Backup is requested while the helper is still held.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            // Clearing the field prevents a double release and forces a new fetch if a load runs
            // later.
            this.databaseHelper = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar Up button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, so the banner is set up again after returning from a child screen.
        AdHelper.showBannerAd(new BannerSlot(this, (FrameLayout) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }
}
