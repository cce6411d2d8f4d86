/*
 * Second welcome page. A start tap picks the target: the third welcome page, or lock setup or
 * unlock based on stored preferences. When the network is up, that screen opens through an
 * interstitial from the network named in AdHelper.interstitialWelcomeNetwork; the name is then
 * reset to ADMOB and the next welcome interstitial is preloaded. On create it also fills a native
 * ad slot from the network named in adNetworkAnWelcome, with the same reset and preload. Password
 * setup comes back through onActivityResult, which routes by stored preferences.
 */
package com.lansatia.applock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;
import app.storage.PreferenceStore;
import app.storage.StorageUtils;


import com.lansatia.applock.settings.AuthByFingerPrint;
import com.lansatia.applock.settings.ClockPasswordActivity;
import com.lansatia.applock.settings.SetupSecurityQuestionActivity;

public class StartActivity2 extends AppCompatActivity {

    public static final int startIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start2);
        ((RelativeLayout) findViewById(R.id.iv_start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // Tells the ad helpers and the offline path whether to close this page after
                // starting the target; it is false only for the third welcome page, so back
                // returns here.
                Boolean finish = true;
                if (SplashActivity.showWelcome3) {
                    finish = false;
                    intent = new Intent(StartActivity2.this, StartActivity3.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                }else {
                    boolean lockCreated = PreferenceStore.isFirstPasswordSet(StartActivity2.this);
                    // Setup is started for a result with request 900 and this page stays open, so
                    // onActivityResult routes onward, as on the other welcome pages.
                    if (!lockCreated) {
                        intent = new Intent(StartActivity2.this, ClockPasswordActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        intent.putExtra("index", "back");
                        startActivityForResult(intent, 900);
                        // Returning here skips the interstitial, the preload and the
                        // loading-dialog dismissal at the end of the handler.
                        return;
                    } else {
                        boolean isClockOn = PreferenceStore.isClockSwitchOn(StartActivity2.this);
                        if (isClockOn) {
                            intent = new Intent(StartActivity2.this, AuthByFingerPrint.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        } else {
                            intent = new Intent(StartActivity2.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        }
                    }
                }
                // With a network, the helper for the configured network gets the target intent and
                // the finish flag; a name that matches none of the six branches starts nothing on
                // this tap.
                if (AdHelper.isNetworkAvailable(StartActivity2.this)) {
                    if(AdHelper.interstitialWelcomeNetwork.equals("ADMOB")){
                        AdHelper.showInterstitialAd(StartActivity2.this, intent, true, finish, "aiWelcome");
                    }else if(AdHelper.interstitialWelcomeNetwork.equals("FB")){
                        AdHelper.showInterstitial(StartActivity2.this, intent, true, finish, "aiWelcome");
                    }else if(AdHelper.interstitialWelcomeNetwork.equals("APPLOVIN")){
                        AdHelper.showMaxInterstitialAd(StartActivity2.this, intent, true, finish);
                    }else if(AdHelper.interstitialWelcomeNetwork.equals("UNITY")){
                        AdHelper.showUnityAdThenStart(StartActivity2.this, MyApp.getPref("unity_interstitial"), true, finish, intent );
                    }else if(AdHelper.interstitialWelcomeNetwork.equals("ADCOLONY")){
                        AdHelper.showAdColonyInterstitial(StartActivity2.this, intent, true, finish );
                    }else if(AdHelper.interstitialWelcomeNetwork.equals("INMOBI")){
                        AdHelper.showInMobiInterstitialThen(StartActivity2.this, intent, true, finish );
                    }
                    // Reset to ADMOB whichever network served this tap, then a new interstitial is
                    // preloaded under the aiWelcome key.
                    AdHelper.interstitialWelcomeNetwork = "ADMOB";
                    AdHelper.loadInterstitial(StartActivity2.this, MyApp.getPref("interstitial_welcome"), "aiWelcome");
                } else {
                    // Offline, the target starts at once and this page closes only when finish is
                    // true.
                    startActivity(intent);
                    if(finish) {
                        finish();
                    }
                }
                // Runs on both the network and offline paths.
                StorageUtils.dismissLoadingDialog();
            }
        });
        FrameLayout bannerContainer = findViewById(R.id.fl_ads);
        TextView bannerPlaceholder = findViewById(R.id.tv_placeholder);
        // The slot only bundles the activity, container and placeholder; they are read back for
        // the native ad below.
        BannerSlot task = new BannerSlot(this, bannerContainer, bannerPlaceholder);
        View container = task.container;
        TextView placeholder = task.placeholder;
        // Show the welcome native ad from the configured network, then preload the next one
        if (AdHelper.isNetworkAvailable(task.activity)) {
            container.setVisibility(View.VISIBLE);
            if (AdHelper.adNetworkAnWelcome.equals("ADMOB")) {
                AdHelper.showNativeAd(task.activity, (FrameLayout) container, placeholder, "anWelcome");
            } else if (AdHelper.adNetworkAnWelcome.equals("FB")) {
                AdHelper.showFacebookNativeAd(task.activity, (FrameLayout) container, placeholder, "anWelcome");
            } else if (AdHelper.adNetworkAnWelcome.equals("APPLOVIN")) {
                // AppLovin also preloads a fresh Max native ad under the same key right after
                // showing one.
                AdHelper.showApplovinNative((FrameLayout) container, placeholder, "anWelcome");
                AdHelper.loadMaxNativeAd(task.activity, MyApp.getPref("applovin_native"), "anWelcome");
            } else if (AdHelper.adNetworkAnWelcome.equals("INMOBI")) {
                AdHelper.showInMobiNative(task.activity, (FrameLayout) container, placeholder, "anWelcome");
            } else {
                // An unknown network name hides the placeholder but leaves the container visible.
                placeholder.setVisibility(View.GONE);
            }
            // Reset to ADMOB whatever network was used, then the next welcome native ad is
            // preloaded.
            AdHelper.adNetworkAnWelcome = "ADMOB";
            AdHelper.loadNativeAd(task.activity, MyApp.getPref("native_welcome_scroll"), "anWelcome");
        } else {
            placeholder.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After setup: with a password and the clock switch on, continue to security-question
        // setup; with no password, close the task.
        if (PreferenceStore.isFirstPasswordSet(this)) {
            // With the clock switch off, nothing is started and this page stays open.
            if (PreferenceStore.isClockSwitchOn(this)) {
                Intent intent = new Intent(this, SetupSecurityQuestionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("from_settings", false);
                startActivity(intent);
                finish();
            }
        } else {
            finishAffinity();
        }
    }

}
