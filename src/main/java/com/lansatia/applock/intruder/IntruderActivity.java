/*
 * Lists every stored Intruder row in a vertical RecyclerView, or an empty label when there are
 * none, and shows a switch that reads and writes the intruder setting in PreferenceStore. onCreate
 * gets an ORMLite DatabaseHelper from OpenHelperManager, loads the whole Intruder table, and hands
 * the list and DAO to IntruderAdapter. onDestroy calls SafeFolderBackupService.startBackup and
 * then releases the helper. The back button view, the home menu item and the system back all go
 * through onBackPressed, which shows a loading dialog and calls AdHelper's interstitial. onResume
 * shows a banner ad and onPause dismisses the adapter's dialog.
 */
package com.lansatia.applock.intruder;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.Intruder;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import applock.ui.FaceDownLockBaseActivity;
import app.ads.AdHelper;
import app.intruder.ui.IntruderAdapter;
import app.storage.PreferenceStore;
import app.storage.StorageUtils;
import app.util.ColorUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;

public class IntruderActivity extends FaceDownLockBaseActivity {


    public RecyclerView recyclerView;
    public SwitchCompat lockSwitch;
    public TextView emptyView;
    public ImageView backButton;
    public ArrayList<Intruder> intruders;
    public IntruderAdapter intruderAdapter;
    public Dao<Intruder, Integer> intruderDao;
    public DatabaseHelper databaseHelper = null;



    /**
     * Shows exactly one of the empty label and the list, chosen by the size of intruders. It needs
     * the query in onCreate to have filled intruders first.
     */
    public final void updateEmptyState() {
        if (this.intruders.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called here, so AdHelper's call decides when this screen
        // closes.
        StorageUtils.showLoadingDialog(this);
        AdHelper.showInterstitialAndNavigate(this, null, Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_intruder);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(this.getResources(),R.color.app_background));


        lockSwitch = findViewById(R.id.intruderSwitch);
        backButton = findViewById(R.id.back);
        // The switch is seeded before the listener is attached, so this setChecked does not write
        // the preference back.
        lockSwitch.setChecked(PreferenceStore.isIntruderSwitchOn(this));
        lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // isPressed is true only for a user touch, so state changes made in code are never
                // saved.
                if (compoundButton.isPressed()) {
                    PreferenceStore.setIntruderSwitchOn(IntruderActivity.this, z);
                }

            }
        });

        backButton.setOnClickListener(v -> onBackPressed());

        this.recyclerView =   findViewById(R.id.intruder_recycler_view);
        this.emptyView = findViewById(R.id.intruder_empty);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        try {
            // Each getHelper call here is matched by the releaseHelper call in onDestroy.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }

            intruderDao = databaseHelper.getIntruderDao();
            // Loads the whole table with no filter. The cast assumes ORMLite returns an ArrayList.
            intruders = (ArrayList<Intruder>) intruderDao.queryBuilder().query();
            updateEmptyState();
            intruders.size();
            // The adapter gets this same list instance and the DAO.
            this.intruderAdapter = new IntruderAdapter(this, this.intruders,intruderDao);
            recyclerView.setAdapter(intruderAdapter);

        } catch (SQLException e) {
            e.printStackTrace();
        }


    }

    @Override
    public final void onDestroy() {

        // The backup runs before the database helper is released.
        SafeFolderBackupService.startBackup(this);

        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

        super.onDestroy();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // The adapter is null if the query in onCreate failed, so this check keeps the dialog
        // dismissal from failing.
        if (this.intruderAdapter != null) {
            StorageUtils.dismissDialog(this.intruderAdapter.dialog);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout bannerContainer = findViewById(R.id.fl_ads);
        TextView placholder = findViewById(R.id.tv_placeholder);
        // A new BannerSlot is built on each resume from the ad container and its placeholder text.
        AdHelper.showBannerAd(new BannerSlot(this, bannerContainer, placholder));

    }


}
