/*
 * Lists twelve social and mail sites as a four-column grid of icons and returns a result to its
 * caller when the user leaves. onCreate builds a list of WalletTypes names and icon resources and
 * hands it to SocialAdapter, which decides what a tap does. A banner ad is placed each time the
 * screen resumes.
 */
package com.lansatia.applock.socialMedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;

import com.lansatia.applock.R;
import com.lansatia.applock.model.walletModels.WalletTypes;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import adapters.SocialAdapter;
import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;
import app.util.ColorUtils;

public class SocialMediaActivity extends FaceDownLockBaseActivity {

    @Override
    public final void onBackPressed() {
        // RESULT_OK with the extra result=back is set before the default back handling, so a
        // caller that started this screen for a result receives it in onActivityResult.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "back");
        setResult(RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_social_media));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

        AVLoadingIndicatorView avLoadingIndicatorView = findViewById(R.id.progressBar);

        // The list order is the grid order, left to right with four per row: YouTube ends the
        // first row and Snapchat starts the second. Each name is passed to WalletTypes exactly as
        // written.
        ArrayList<WalletTypes> walletTypes = new ArrayList<>();
        walletTypes.add(new WalletTypes("Facebook", R.mipmap.ic_fb));
        walletTypes.add(new WalletTypes("Instagram", R.mipmap.ic_insta));
        walletTypes.add(new WalletTypes("Twitter", R.mipmap.ic_twitter));
        walletTypes.add(new WalletTypes("YouTube", R.mipmap.ic_youtube));
        walletTypes.add(new WalletTypes("Snapchat", R.mipmap.ic_snapchat));
        walletTypes.add(new WalletTypes("Netflix", R.mipmap.ic_netflix));
        walletTypes.add(new WalletTypes("Skype", R.mipmap.ic_skype));
        walletTypes.add(new WalletTypes("HotMail", R.mipmap.ic_hotmail));
        walletTypes.add(new WalletTypes("Gmail", R.mipmap.ic_gmail));
        walletTypes.add(new WalletTypes("LinkedIn", R.mipmap.ic_link));
        walletTypes.add(new WalletTypes("Pinterest", R.mipmap.ic_pinterest));
        walletTypes.add(new WalletTypes("Tumblr", R.mipmap.ic_tumblr));

        RecyclerView recyclerView = findViewById(R.id.socialRecycler);
        // A span count of 4 fixes the number of columns regardless of screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        SocialAdapter adapter = new SocialAdapter(this,walletTypes);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so it sets the same back result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new BannerSlot is built on every resume from the fl_ads container and the
        // tv_placeholder view.
        FrameLayout adContainerView = findViewById(R.id.fl_ads);
        TextView adPlaceholder = findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(this, adContainerView, adPlaceholder));
    }

}
