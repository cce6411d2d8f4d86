/*
 * Lists every stored ATM record in a grid and reloads the list when an add screen returns.
 * onCreate takes the database helper, builds the grid, loads the rows with refreshAtmList and
 * wraps them in an AtmAdapter. The add button starts AddEditAtmDetailsActivity with request code
 * 101. refreshAtmList replaces the atms list and switches between the grid and an empty-state
 * text, so onActivityResult has to hand the new list to the adapter before notifying it. onDestroy
 * starts a backup and then releases the helper.
 */
package com.lansatia.applock.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.storage.StorageUtils;
import app.util.ColorUtils;
import app.wallet.adapter.AtmAdapter;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.ATM;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import applock.ui.FaceDownLockBaseActivity;

public class ViewAtmDetailActivity extends FaceDownLockBaseActivity {


    /**
     * Each refresh replaces this list rather than refilling it, so the adapter's own reference
     * goes stale until it is reassigned.
     */
    public List<ATM> atms = new ArrayList<>();
    /**
     * Points to this instance so the anonymous click listener can use it as the Intent context.
     */
    public ViewAtmDetailActivity activity;
    public RelativeLayout addButton;
    public RecyclerView recyclerView;
    public AtmAdapter adapter;
    public GridLayoutManager layoutManager;
    public TextView emptyText;
    public DatabaseHelper databaseHelper = null;
    public Dao<ATM, Integer> atmDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is taken once the screen is attached (as the sibling lists do), so atmDao is
        // assigned here. refreshAtmList reads through the helper, not through this dao.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(ViewAtmDetailActivity.this, DatabaseHelper.class);

        }
        atmDao = databaseHelper.getAtmIntegerDao();

        setContentView(R.layout.activity_common_view_detail);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_atm));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

        activity = this;


        addButton = findViewById(R.id.image_add_item);
        emptyText = findViewById(R.id.wallet_empty);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent intent = new Intent(activity, AddEditAtmDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // onActivityResult matches request code 101 to reload the list.
                startActivityForResult(intent, 101);
            }
        });


        recyclerView = findViewById(R.id.item_detail_recycler);


        // Three columns on the mdpi density bucket and two on every other bucket; for example, an
        // hdpi device gets a two-column grid.
        if (StorageUtils.getDensityBucket(activity).equals("mdpi")) {
            layoutManager = new GridLayoutManager(activity, 3);
        } else {
            layoutManager = new GridLayoutManager(activity, 2);
        }
        recyclerView.setLayoutManager(layoutManager);

        // Must run after recyclerView and emptyText are found, because it sets their visibility.
        // It must also run before the adapter is built, so the adapter starts with the loaded
        // rows.
        refreshAtmList();

        adapter = new AtmAdapter(activity, atms);
        recyclerView.setAdapter(adapter);


    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The result code is not checked, so a cancelled add screen still triggers a reload.
        // Request codes 101 and 102 take the same steps.
        if (requestCode == 101) {

            refreshAtmList();
            // queryForAll returned a new list object, so the adapter is pointed at it before
            // notifyDataSetChanged. Notifying alone would redraw the old list.
            adapter.atms = atms;
            adapter.notifyDataSetChanged();
        }

        if (requestCode == 102) {

            refreshAtmList();
            adapter.atms = atms;
            adapter.notifyDataSetChanged();
        }



    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }

    public final void refreshAtmList() {
        try {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            atms = databaseHelper.getAtmIntegerDao().queryForAll();


        } catch (SQLException e) {
            // On SQLException the stack trace is printed and atms keeps its previous contents,
            // which then decide the visibility below.
            e.printStackTrace();
        }

        // An empty result hides the grid and shows the fixed message in emptyText; one or more
        // rows show the grid and hide the message.
        if (atms.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("There is no detail in ATM.");

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        // vault_switch_menu is shared with other screens, and its delete action is hidden on this
        // one.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {

        // The backup starts before super.onDestroy and before the helper is released.
        SafeFolderBackupService.startBackup(ViewAtmDetailActivity.this);
        super.onDestroy();

        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Home goes through onBackPressed, and the item is then also passed to the base class,
            // whose result is returned.
            case android.R.id.home:

                onBackPressed();
                break;

        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume builds a fresh BannerSlot over fl_ads and tv_placeholder and hands it to
        // AdHelper.
        TextView tvPlaceholderText = findViewById(R.id.tv_placeholder);
        FrameLayout fl_container = findViewById(R.id.fl_ads);
        BannerSlot task = new BannerSlot(this, fl_container, tvPlaceholderText);
        AdHelper.showBannerAd(task);

    }
}
