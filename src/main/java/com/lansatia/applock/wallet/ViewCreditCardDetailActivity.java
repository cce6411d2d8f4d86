/*
 * Lists all saved credit cards in a grid and opens an editor to add one. onCreate looks up the
 * views, sets the grid width and performs the first load. loadItems queries the whole table and
 * shows either the grid or an empty message. After the editor finishes, onActivityResult reads the
 * table again and gives the adapter the new list. The database helper is acquired lazily on the
 * first load and released in onDestroy, which also starts a backup.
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
import com.lansatia.applock.model.walletModels.CreditCard;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.wallet.adapter.CreditCardAdapter;

import app.util.ColorUtils;

public class ViewCreditCardDetailActivity extends FaceDownLockBaseActivity {

    public CreditCardAdapter adapter;
    /**
     * Points at this activity so the click listener and the adapter have a Context to use.
     */
    public ViewCreditCardDetailActivity activity;
    /**
     * An empty list up front lets loadItems size it even if the query fails; a successful load
     * replaces the object rather than adding to it.
     */
    public List<CreditCard> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public RelativeLayout addItemLayout;
    /**
     * Stays null until loadItems needs it, and is cleared again in onDestroy after the release.
     */
    public DatabaseHelper databaseHelper;
    public TextView emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_common_view_detail);
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_creditCard));
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), (int) R.color.color_wallet));
        this.activity = this;
        this.addItemLayout = findViewById(R.id.image_add_item);
        this.emptyView = findViewById(R.id.wallet_empty);
        // Tapping add starts the credit card editor with request code 301, which onActivityResult
        // checks before reloading.
        this.addItemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ViewCreditCardDetailActivity.this.activity, AddEditCreditCardDetailActivity.class);
                // FLAG_ACTIVITY_NO_USER_ACTION: launching the editor does not trigger
                // onUserLeaveHint here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ViewCreditCardDetailActivity.this.startActivityForResult(intent, 301);
            }
        });
        this.recyclerView = findViewById(R.id.item_detail_recycler);
        // The mdpi density bucket gets a 3-column grid; every other bucket gets 2 columns.
        if (StorageUtils.getDensityBucket(this.activity).equals("mdpi")) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
        }
        // Has to follow the findViewById calls, since loadItems sets visibility on both views; the
        // adapter is created after it so it receives the loaded list.
        loadItems();
        this.adapter = new CreditCardAdapter(this.activity, this.items);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Loads every credit card row and toggles between the grid and the empty text.
     */
    public final void loadItems() {
        try {
            if (this.databaseHelper == null) {
                this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            // The query hands back a new list, so the adapter's copy goes stale until
            // onActivityResult assigns adapter.items.
            this.items = this.databaseHelper.getCreditCardIntegerDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // For example, 2 cards show the grid and hide the text, while 0 cards do the reverse.
        if (this.items.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.setText("There is no detail in Credit Card.");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301) {
            loadItems();
            // The adapter must be given the new list object before notifyDataSetChanged; otherwise
            // it redraws the old rows.
            this.adapter.items = this.items;
            this.adapter.notifyDataSetChanged();
        }
        if (requestCode == 302) {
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
        // Hides the delete action from the shared menu resource on this screen.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the up arrow in the toolbar.
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow acts as back, after which the superclass still handles the item.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on each resume, so the banner is requested again whenever the screen comes back,
        // using the layout's ad frame and placeholder text.
        AdHelper.showBannerAd(new BannerSlot(ViewCreditCardDetailActivity.this, (FrameLayout) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }

    @Override
    public final void onDestroy() {
        // Backup starts before the superclass destroy.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        // Releases only a helper that loadItems took; setting the field to null keeps the release
        // paired with the single getHelper call under ORMLite's reference count.
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
    }
}
