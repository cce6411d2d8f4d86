/*
 * Pages through every stored Intruder in a ViewPager and opens at the index passed in the
 * "position" intent extra. It loads the whole table through an ORMLite helper from
 * OpenHelperManager and releases it in onDestroy. It reuses the vault menu with its delete action
 * hidden, and shows a banner ad on each resume.
 */
package com.lansatia.applock.intruder;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.BannerSlot;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdHelper;
import app.intruder.ui.IntruderPagerAdapter;
import app.storage.StorageUtils;
import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.Intruder;
import applock.ui.FaceDownLockBaseActivity;
import app.util.ColorUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;

public class IntruderDetailActivity  extends FaceDownLockBaseActivity {


    /**
     * Stays 0 when no intent or extra is present, so the pager opens on the first page.
     */
    public int position = 0;
    public ViewPager viewPager;
    public DatabaseHelper databaseHelper = null;
    public Dao<Intruder, Integer> intruderDao;
    /**
     * Starts as an empty list, so if the query fails the pager adapter still gets a non-null,
     * empty list.
     */
    public ArrayList<Intruder> intruders = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_intruder_detail);


        StorageUtils.setupToolbar(this,
                getResources().getString(R.string.title_intruder));



        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(this.getResources(),R.color.app_background));

        if (getIntent() != null)
            position = getIntent().getIntExtra("position",0);

        viewPager = findViewById(R.id.images_pager);



        try {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }

            intruderDao = databaseHelper.getIntruderDao();
            // Replaces the empty list with all rows, unfiltered.
            intruders = (ArrayList<Intruder>) intruderDao.queryBuilder().query();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        IntruderPagerAdapter photoPagerAdapter = new IntruderPagerAdapter(this, intruders);
        viewPager.setAdapter(photoPagerAdapter);

        // Must follow setAdapter. ViewPager clamps the index to the page count, so position 5 with
        // 3 rows shows the last page.
        viewPager.setCurrentItem(position);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu soundFolder) {
        getMenuInflater().inflate(R.menu.vault_switch_menu, soundFolder);
        // The shared menu's delete item is hidden on this screen.
        soundFolder.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(soundFolder);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the getHelper call in onCreate. Here the helper is released after
        // super.onDestroy.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout bannerContainer = findViewById(R.id.fl_ads);
        TextView placholder = findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(this, bannerContainer, placholder));
    }
}
