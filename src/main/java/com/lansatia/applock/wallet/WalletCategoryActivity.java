/*
 * Shows the wallet's categories as a four-column grid of labelled icons. onCreate builds a fixed
 * list of sixteen entries in display order, the last with an empty label and no icon, and hands it
 * to WalletTypeAdapter. The span lookup asks that adapter for each position's view type to decide
 * how many columns an item takes. On each resume the cell at position 8 is redrawn and a banner ad
 * is shown. Both the back key and the toolbar Up arrow show a loading dialog and an interstitial
 * ad instead of the default back handling.
 */
package com.lansatia.applock.wallet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;

import com.lansatia.applock.R;
import com.lansatia.applock.model.walletModels.WalletTypes;

import app.util.ColorUtils;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.wallet.adapter.WalletTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class WalletCategoryActivity extends FaceDownLockBaseActivity {

    /**
     * Assigned in onCreate; the span lookup and onResume both read it, so neither may run before
     * it is set.
     */
    public WalletTypeAdapter adapter;

    @Override
    public final void onBackPressed() {
        // super is not called, so the default finish never runs from this method; the dialog shows
        // while AdHelper handles the interstitial with the two flags given.
        StorageUtils.showLoadingDialog(this);
        AdHelper.showInterstitialAndNavigate(this, null, Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_category);

        // Creation order is the grid order; index 8 is SOCIAL NETWORK, the cell onResume
        // refreshes.
        ArrayList<WalletTypes> walletListTypes = new ArrayList<>();
        WalletTypes walletTypes0 = new WalletTypes("ATM", R.mipmap.atm);
        WalletTypes walletTypes1 = new WalletTypes("BANK ACCOUNT", R.mipmap.bank_account);
        WalletTypes walletTypes2 = new WalletTypes("CREDIT CARD", R.mipmap.credit_cards);
        WalletTypes walletTypes3 = new WalletTypes("ID CARD", R.mipmap.id_card);
        WalletTypes walletTypes4 = new WalletTypes("LICENSE", R.mipmap.license);
        WalletTypes walletTypes5 = new WalletTypes("PASSPORT CARD", R.mipmap.passport_card);
        WalletTypes walletTypes6 = new WalletTypes("INSURANCE", R.mipmap.insurance);
        WalletTypes walletTypes7 = new WalletTypes("EMAIL ACCOUNT", R.mipmap.email_accounts);
        WalletTypes walletTypes8 = new WalletTypes("SOCIAL NETWORK", R.mipmap.social_networks);
        WalletTypes walletTypes9 = new WalletTypes("BUSINESS CARD", R.mipmap.business_card);
        WalletTypes walletTypes10 = new WalletTypes("E-COMMERCE", R.mipmap.e_commerce);
        WalletTypes walletTypes11 = new WalletTypes("WEB ACCOUNT", R.mipmap.web_accounts);
        WalletTypes walletTypes12 = new WalletTypes("BUSINESS INFO", R.mipmap.business_info);
        WalletTypes walletTypes13 = new WalletTypes("GENERAL PURPOSE", R.mipmap.general_purpose);
        WalletTypes walletTypes14 = new WalletTypes("HEALTH AND HYGIENE", R.mipmap.health_and_hygiene);
        // Index 15 has an empty label and resource id 0, so it carries no icon.
        WalletTypes walletTypes15 = new WalletTypes("", 0);

        // Added in creation order, giving positions 0 to 15.
        walletListTypes.add(walletTypes0);
        walletListTypes.add(walletTypes1);
        walletListTypes.add(walletTypes2);
        walletListTypes.add(walletTypes3);
        walletListTypes.add(walletTypes4);
        walletListTypes.add(walletTypes5);
        walletListTypes.add(walletTypes6);
        walletListTypes.add(walletTypes7);
        walletListTypes.add(walletTypes8);
        walletListTypes.add(walletTypes9);
        walletListTypes.add(walletTypes10);
        walletListTypes.add(walletTypes11);
        walletListTypes.add(walletTypes12);
        walletListTypes.add(walletTypes13);
        walletListTypes.add(walletTypes14);
        walletListTypes.add(walletTypes15);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_wallet));
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        RecyclerView recyclerView = findViewById(R.id.WalletRecycler);
        // Four spans per row: ordinary cells take one span each, so four fill a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // Items of view type 2 take the whole row of four columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int i) {
                // Reads the adapter field rather than a local, so it relies on the adapter being
                // assigned below before the first layout pass.
                if (WalletCategoryActivity.this.adapter.getItemViewType(i) == 2) {
                    return 4;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        this.adapter = new WalletTypeAdapter(this, walletListTypes);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting_info, menu);
        MenuItem findItem = menu.findItem(R.id.info_settings);
        // Both the settings and delete items of the inflated menu are hidden on this screen.
        menu.findItem(R.id.info_delete).setVisible(false);
        findItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The method returns true for every item, so no selection
        // reaches super.
        if (menuItem.getItemId() == android.R.id.home) {
            // Up follows the same path as the back key, including the loading dialog and
            // interstitial.
            onBackPressed();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Position 8 holds the SOCIAL NETWORK entry; only that cell is redrawn, and any
            // exception is just logged so the banner setup below still runs.
            this.adapter.notifyItemChanged(8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The container and placeholder are looked up inside the included banner layout, not
        // directly on the activity layout.
        ViewGroup vgContainer = findViewById(R.id.include_banner).findViewById(R.id.fl_ads);
        TextView tvPlaceHolder = findViewById(R.id.include_banner).findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(this, vgContainer, tvPlaceHolder));
    }
}
