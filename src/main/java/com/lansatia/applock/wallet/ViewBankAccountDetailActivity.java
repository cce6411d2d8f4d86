/*
 * Lists every stored bank account in a grid and reloads the list when an add screen returns. There
 * is no dao field here: the helper is first taken inside refreshBankAccountList during onCreate,
 * and onDestroy releases that same helper after it starts a backup. The add button starts
 * AddEditBankAccountDetailActivity with request code 201. Results for 201 and 202 both reload the
 * rows, give the adapter the new accounts list and redraw.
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
import app.wallet.adapter.BankAccountAdapter;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.BankAccount;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import applock.ui.FaceDownLockBaseActivity;

public class ViewBankAccountDetailActivity extends FaceDownLockBaseActivity {

    public ViewBankAccountDetailActivity activity;

    public RecyclerView recyclerView;
    public RelativeLayout addButton;
    public TextView emptyText;
    public BankAccountAdapter adapter;
    /**
     * Holds the latest query result. Each refresh assigns a new list, so the adapter must be
     * handed that list again.
     */
    public List<BankAccount> bankAccounts = new ArrayList<>();


    /**
     * Stays null until refreshBankAccountList first runs, which onCreate reaches after the views
     * are found.
     */
    public DatabaseHelper databaseHelper = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_view_detail);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_bankAccount));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

        activity = this;

        addButton = findViewById(R.id.image_add_item);
        emptyText = findViewById(R.id.wallet_empty);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent intent = new Intent(activity, AddEditBankAccountDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // onActivityResult matches 201 to this add screen.
                startActivityForResult(intent, 201);
            }
        });

        recyclerView = findViewById(R.id.item_detail_recycler);


        GridLayoutManager layoutManager;
        // Three grid columns for the mdpi bucket and two otherwise; an xhdpi phone shows two cards
        // per row.
        if (StorageUtils.getDensityBucket(activity).equals("mdpi")) {
            layoutManager = new GridLayoutManager(activity, 3);
        } else {
            layoutManager = new GridLayoutManager(activity, 2);
        }
        recyclerView.setLayoutManager(layoutManager);

        // Called before the adapter exists, so the adapter is built over the loaded rows; the
        // views it toggles were found above.
        refreshBankAccountList();

        adapter = new BankAccountAdapter(activity, bankAccounts);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // resultCode is ignored: any return with 201 or 202, even a cancel, reloads the rows and
        // redraws.
        if (requestCode == 201) {

            refreshBankAccountList();
            // accounts has to be reassigned because refreshBankAccountList replaced the list
            // object the adapter was built with.
            adapter.accounts = bankAccounts;
            adapter.notifyDataSetChanged();
        }

        if (requestCode == 202) {

            refreshBankAccountList();
            adapter.accounts = bankAccounts;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {

        // The backup starts first, then the base teardown runs, then the helper is released, which
        // pairs with the getHelper call in refreshBankAccountList.
        SafeFolderBackupService.startBackup(ViewBankAccountDetailActivity.this);
        super.onDestroy();

        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Home triggers onBackPressed, and the event still reaches the base class.
            case android.R.id.home:

                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    public final void refreshBankAccountList() {
        try {
            // The first call, from onCreate, takes the helper here; later calls reuse it while the
            // field is set.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            bankAccounts = databaseHelper.getBankAccountIntegerDao().queryForAll();

        } catch (SQLException e) {
            // A failed query leaves bankAccounts unchanged, and the visibility check below then
            // uses the old list.
            e.printStackTrace();
        }

        // Zero rows show the bank-account empty message in place of the grid.
        if (bankAccounts.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("There is no detail in Bank Account.");

        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A new BannerSlot is built on every resume from the fl_ads frame and its placeholder
        // text.
        TextView tvPlaceholderText = findViewById(R.id.tv_placeholder);
        FrameLayout fl_container = findViewById(R.id.fl_ads);
        BannerSlot task = new BannerSlot(this, fl_container, tvPlaceholderText);
        AdHelper.showBannerAd(task);
    }
}
