/*
 * Lists other apps from SplashActivity.moreApps in a vertical RecyclerView, in a new random order
 * each time the screen is created. The toolbar up item, the iv_back image and the back key all end
 * in onBackPressed. That method shows a loading dialog and passes control to AdHelper, using an
 * interstitial preloaded in onCreate.
 */
package com.lansatia.applock;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;

import app.adapter.MoreAppsAdapter;

import java.util.Collections;

import app.storage.StorageUtils;

public class AdsListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so closing the screen is left to AdHelper.
        StorageUtils.showLoadingDialog(this);
        AdHelper.showInterstitialAndNavigate(this, null, false, true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ads_list);
        recyclerView = findViewById(R.id.rv_apps);
        // Shuffles the shared static list in place, so any other reader of that list sees the new
        // order.
        Collections.shuffle(SplashActivity.moreApps);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(this, SplashActivity.moreApps, "vertical");
        recyclerView.setAdapter(moreAppsAdapter);
        // Preloads an interstitial from the interstitial pref under the aiCommon tag before back
        // can ask for one.
        AdHelper.loadInterstitial(this, MyApp.getPref("interstitial"), "aiCommon");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AdsListActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar's up button; it is handled like the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
