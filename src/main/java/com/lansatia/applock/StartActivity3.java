/*
 * Third welcome page. It refreshes a banner ad on every resume, shows a shuffled horizontal
 * more-apps row when enabled, and its start tap goes straight to lock setup or unlock with no ad
 * and no further welcome page. Setup is started for result 900. onActivityResult then reads the
 * preferences again: it opens security-question setup or the main screen, or closes the task when
 * no password was saved.
 */
package com.lansatia.applock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.adapter.MoreAppsAdapter;
import app.storage.PreferenceStore;

import com.lansatia.applock.settings.AuthByFingerPrint;
import com.lansatia.applock.settings.ClockPasswordActivity;
import com.lansatia.applock.settings.SetupSecurityQuestionActivity;

import java.util.Collections;

public class StartActivity3 extends AppCompatActivity implements View.OnClickListener {
    public static final int startIndex = 0;

    @Override
    public void onResume() {
        super.onResume();
        FrameLayout bannerContainer = findViewById(R.id.fl_ads);
        TextView bannerPlaceholder = findViewById(R.id.tv_placeholder);
        // A new slot is built on every resume, so the banner is requested again each time the page
        // comes back.
        BannerSlot task = new BannerSlot(this, bannerContainer, bannerPlaceholder);
        AdHelper.showWelcomeBanners(task);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start3);
        ((RelativeLayout) findViewById(R.id.iv_start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean lockCreated = PreferenceStore.isFirstPasswordSet(StartActivity3.this);
                // With no password, setup opens for result 900 and this page stays open for
                // onActivityResult; with one, the clock switch picks fingerprint auth or the main
                // screen, and the page finishes.
                if (!lockCreated) {
                    Intent intent = new Intent(StartActivity3.this, ClockPasswordActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent.putExtra("index", "back");
                    startActivityForResult(intent, 900);
                } else {
                    boolean isClockOn = PreferenceStore.isClockSwitchOn(StartActivity3.this);
                    if (isClockOn) {
                        Intent intent = new Intent(StartActivity3.this, AuthByFingerPrint.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(StartActivity3.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        // Shuffles the shared SplashActivity.moreApps list in place, then uses a horizontal
        // LinearLayoutManager for the row.
        if (SplashActivity.showMoreAppScreen) {
            RecyclerView moreapps = findViewById(R.id.rv_apps);
            Collections.shuffle(SplashActivity.moreApps);
            moreapps.setHasFixedSize(true);
            moreapps.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            moreapps.setAdapter(new MoreAppsAdapter(this, SplashActivity.moreApps, "horizontal"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the soft keyboard hidden when the window returns from setup.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        superOnActivityResult(resultCode);
    }


    /**
     * Routing reads only stored preferences, whatever request or result code came back. Here a
     * password with the clock switch off also continues, to the main screen.
     */
    private void superOnActivityResult(int resultCode) {
        boolean lockCreated = PreferenceStore.isFirstPasswordSet(StartActivity3.this);
        if (lockCreated) {
            boolean isClockOn = PreferenceStore.isClockSwitchOn(StartActivity3.this);
            if (isClockOn) {
                Intent intent = new Intent(this, SetupSecurityQuestionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("from_settings", false);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                finish();
            }
        } else {
            // No password was saved: the task's activities are closed, but the process is not
            // ended.
            finishAffinity();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves back handling to the default behaviour, which finishes this page.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
