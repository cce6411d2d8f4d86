/*
 * First welcome page. On each resume it refreshes a banner ad, and it also shows optional promo
 * images, a shuffled more-apps row, and buttons for privacy, rating, sharing and more apps. The
 * next button checks static flags on SplashActivity to open the second or third welcome page;
 * otherwise stored preferences pick password setup, fingerprint auth or the main screen. Password
 * setup is started for result 900, and onActivityResult then reads the preferences again to
 * continue to security-question setup or to end the process when no password was saved.
 */
package com.lansatia.applock;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.adapter.MoreAppsAdapter;
import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.settings.AuthByFingerPrint;
import com.lansatia.applock.settings.ClockPasswordActivity;
import com.lansatia.applock.settings.SetupSecurityQuestionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

public class StartActivity extends FaceDownLockBaseActivity {

    /**
     * Holds this instance from onCreate onward; the more-apps listener and moreonclick start
     * activities through it, so it is null before onCreate runs.
     */
    public StartActivity selfActivity;
    public LinearLayout privacyButton, rateButton, shareButton, moreButton;

    @Override
    public void onResume() {
        super.onResume();
        // A new BannerSlot is built on every resume and handed to the shared banner helper, so the
        // banner is requested again each time the page comes back.
        FrameLayout bannerContainer = findViewById(R.id.fl_ads);
        TextView bannerPlaceholder = findViewById(R.id.tv_placeholder);
        AdHelper.showWelcomeBanners(new BannerSlot(this, bannerContainer, bannerPlaceholder));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        selfActivity = this;
        privacyButton = findViewById(R.id.dashboard_privacy);
        rateButton = findViewById(R.id.dashboard_rate);
        shareButton = findViewById(R.id.dashboard_share);
        moreButton = findViewById(R.id.dashboard_more);
        ImageView qureka1 = findViewById(R.id.iv_qureka1);
        ImageView qureka2 = findViewById(R.id.iv_qureka2);
        // Promo images load only when SplashActivity.qurekaWelcome is set; otherwise the two views
        // keep whatever the layout gives them.
        if (SplashActivity.qurekaWelcome) {
            AdHelper.loadRandomImage(this, qureka1, "RG");
            AdHelper.loadRandomImage(this, qureka2, "RG");
        }
        findViewById(R.id.dashboard_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showWelcome2 is checked before showWelcome3; only when both are false does the
                // tap go into lock setup or unlock routing.
                if (SplashActivity.showWelcome2) {
                    Intent intent = new Intent(StartActivity.this, StartActivity2.class);
                    startActivity(intent);
                } else if (SplashActivity.showWelcome3) {
                    Intent intent = new Intent(StartActivity.this, StartActivity3.class);
                    startActivity(intent);
                }else{
                    boolean lockCreated = PreferenceStore.isFirstPasswordSet(StartActivity.this);
                    // With no first password yet, setup opens for result 900 and this page stays
                    // open, so onActivityResult decides where to go next.
                    if (!lockCreated) {
                        Intent intent = new Intent(StartActivity.this, ClockPasswordActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        intent.putExtra("index", "back");
                        startActivityForResult(intent, 900);
                    } else {
                        boolean isClockOn = PreferenceStore.isClockSwitchOn(StartActivity.this);
                        // With a password saved, the clock switch picks fingerprint auth over the
                        // main screen; either way this page finishes so back does not return to
                        // it.
                        if (isClockOn) {
                            Intent intent = new Intent(StartActivity.this, AuthByFingerPrint.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(StartActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.policyhost.example/safefolder_policy.html"));
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException anfe) {
                    // When no app can open the policy URL, a short toast is shown instead of the
                    // page.
                    Toast.makeText(StartActivity.this, "Please Try after some time", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the store app's market URI first and falls back to the web store page
                    // when no app handles the market scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.lansatia.applock")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.lansatia.applock")));
                }
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-app list screen opens only when moreApps has at least one entry and
                // showMoreAppScreen is set; otherwise the developer page opens through
                // moreonclick.
                if (SplashActivity.moreApps.size() > 0 && SplashActivity.showMoreAppScreen) {
                    Intent intent = new Intent(selfActivity, AdsListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    selfActivity.startActivity(intent);
                } else {
                    moreonclick();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decodes the app icon, writes it as PNG to my_img.png in the cache directory and
                // shares it as a file URI with the share text; any exception along the way falls
                // back to a text-only share through a chooser.
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_app_icon);
                Activity activity = (Activity) v.getContext();
                Boolean sdcard = StorageUtils.enabled;
                try {
                    File file = new File(activity.getCacheDir(), "my_img.png");
                    FileOutputStream fOut = new FileOutputStream(file);
                    bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    // Made readable by all apps so the receiving app can open the file URI.
                    file.setReadable(true, false);
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The text is the share1 string followed by a store URL built from this app's
                    // package name.
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, activity.getString(R.string.share1) + Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    intent.setType("image/png");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, activity.getString(R.string.share1) + Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                }

            }
        });
        // Collections.shuffle reorders the shared SplashActivity.moreApps list in place, so other
        // screens that read it see the new order.
        if (SplashActivity.showMoreAppScreen) {
            RecyclerView moreapps = findViewById(R.id.rv_apps);
            Collections.shuffle(SplashActivity.moreApps);
            moreapps.setHasFixedSize(true);
            moreapps.setAdapter(new MoreAppsAdapter(this, SplashActivity.moreApps, "horizontal"));
        }

    }

    /**
     * Opens the developer store page in its own document task with no history. If nothing handles
     * it, it retries with a plain VIEW intent for the same URI, and when that fails too nothing
     * opens.
     */
    private void moreonclick() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=example_developer");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            selfActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                selfActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=example_developer")));
            } catch (ActivityNotFoundException e2) {
            }
        }
    }

    /**
     * Back only finishes this page.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the soft keyboard hidden when the window returns from setup.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        superOnActivityResult(resultCode);
    }


    /**
     * Routing depends only on stored preferences, whatever request or result code came back.
     */
    private void superOnActivityResult(int resultCode) {
        boolean lockCreated = PreferenceStore.isFirstPasswordSet(StartActivity.this);
        if (lockCreated) {
            boolean isClockOn = PreferenceStore.isClockSwitchOn(StartActivity.this);
            // With the clock switch off, nothing is started and this page stays open.
            if (isClockOn) {
                Intent intent = new Intent(this, SetupSecurityQuestionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("from_settings", false);
                startActivity(intent);
                finish();
            }
        } else {
            // No password was saved: every activity in the task is closed and the process exits.
            finishAffinity();
            System.exit(0);
        }
    }
}
