/*
 * Displays all saved email account records in a grid and lets the user open an editor to add one.
 * onCreate binds the views, chooses the column count and runs the first load. loadItems reads the
 * whole table and shows either the grid or an empty message. After the editor closes,
 * onActivityResult reloads the rows and gives the new list to the adapter. The database helper is
 * obtained on the first load and released in onDestroy, which also kicks off a backup.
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
import com.lansatia.applock.model.walletModels.EmailAccount;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.wallet.adapter.EmailAccountAdapter;

import app.util.ColorUtils;

public class ViewEmailAccountDetailActivity extends FaceDownLockBaseActivity {

    public EmailAccountAdapter adapter;
    /**
     * Holds this activity so the anonymous listener and the adapter can pass it as a Context.
     */
    public ViewEmailAccountDetailActivity activity;
    /**
     * Left null until the first loadItems call, and nulled again in onDestroy after the release.
     */
    public DatabaseHelper databaseHelper;
    /**
     * Initially empty so loadItems can size it even after a failed query; each successful query
     * replaces the list object.
     */
    public List<EmailAccount> items = new ArrayList<>();
    public TextView emptyView;
    public RecyclerView recyclerView;
    public RelativeLayout addItemLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_common_view_detail);
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_emailAccount));
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), (int) R.color.app_background));
        this.activity = this;
        this.addItemLayout = findViewById(R.id.image_add_item);
        this.emptyView = findViewById(R.id.wallet_empty);
        // Add opens the email account editor with request code 801, which onActivityResult checks
        // before reloading.
        this.addItemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ViewEmailAccountDetailActivity.this.activity, AddEditEmailAccountDetailActivity.class);
                // FLAG_ACTIVITY_NO_USER_ACTION: starting the editor does not call
                // onUserLeaveHint on this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ViewEmailAccountDetailActivity.this.startActivityForResult(intent, 801);
            }
        });
        this.recyclerView = findViewById(R.id.item_detail_recycler);
        // The grid has 3 columns on the mdpi density bucket and 2 on any other.
        if (StorageUtils.getDensityBucket(this.activity).equals("mdpi")) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
        }
        // Must come after the two findViewById calls, since loadItems sets the visibility of those
        // views; the adapter is built next so it holds the loaded list.
        loadItems();
        this.adapter = new EmailAccountAdapter(this.activity, this.items);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Reads every email account row and shows the grid or the empty text accordingly.
     */
    public final void loadItems() {
        try {
            if (this.databaseHelper == null) {
                this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            // The query returns a fresh list, so the adapter keeps the old reference until
            // onActivityResult sets adapter.items.
            this.items = this.databaseHelper.getEmailAccountIntegerDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // For example, 1 row shows the grid and hides the message, while 0 rows show the message
        // instead.
        if (this.items.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.setText("There is no detail in Email Account.");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 801) {
            loadItems();
            // The adapter is repointed at the new list before notifyDataSetChanged, or it would
            // redraw the previous rows.
            this.adapter.items = this.items;
            this.adapter.notifyDataSetChanged();
        }
        if (requestCode == 802) {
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
        // The delete action from the shared menu resource is hidden on this screen.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the up arrow in the toolbar.
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow is handled like back, then the superclass still processes the item.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so a banner is requested again each time the screen is shown,
        // using the ad frame and placeholder text from the layout.
        AdHelper.showBannerAd(new BannerSlot(ViewEmailAccountDetailActivity.this, (FrameLayout) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }

    @Override
    public final void onDestroy() {
        // The backup is started before the superclass destroy.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        // Releases only when loadItems took a helper; setting the field to null keeps the release
        // matched to the one getHelper call in ORMLite's reference count.
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
    }
}
