package app.ads;

import android.app.Activity;

import com.lansatia.applock.MyApp;
import com.lansatia.applock.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import config.AdConfig;

public final class WelcomeAdsListener implements OnCompleteListener<Boolean> {

    public final Activity activity;

    /**
     * Only a SplashActivity can be passed in, and it is stored as a plain Activity for the
     * loaders.
     */
    public WelcomeAdsListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Preloads the welcome-screen ads once a remote config task completes, whatever the task's
     * result. The welcome square ad and the medium slot are chosen by their config strings. The
     * login interstitial always loads, and an extra native ad and interstitial load only when
     * SplashActivity.showWelcome2 is set.
     */
    @Override
    public final void onComplete(Task<Boolean> task) {
        // Both fields are compared with equals below, so they must be non-null.
        AdConfig.squareAdsWelcome =  MyApp.remoteConfig.getString("square_ads_welcome");
        AdConfig.squareAdsMedium = MyApp.remoteConfig.getString("square_ads_medium");
        // Example: "ADMOB_NATIVE" loads pref "native_welcome" under "asnWelcome"; every other
        // value loads the 300x250 banner "asbWelcome".
        if (AdConfig.squareAdsWelcome.equals("ADMOB_BANNER_300X250")) {
            AdHelper.loadAdMobBanner300x250(this.activity, MyApp.getPref("banner_300x250_welcome"), "asbWelcome");
        } else if (AdConfig.squareAdsWelcome.equals("ADMOB_NATIVE")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_welcome"), "asnWelcome");
        } else {
            AdHelper.loadAdMobBanner300x250(this.activity, MyApp.getPref("banner_300x250_welcome"), "asbWelcome");
        }
            // showWelcome2 is read when this callback runs, not when the listener is created.
            if (SplashActivity.showWelcome2) {
                AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_welcome_scroll"), "anWelcome");
                AdHelper.loadInterstitial(this.activity, MyApp.getPref("interstitial_welcome"), "aiWelcome");
        }
        // The login interstitial is loaded whatever either config value is.
        AdHelper.loadInterstitial(this.activity, MyApp.getPref("interstitial_login"), "aiLogin");
        // "ADMOB_BANNER_90" and any unmatched value both load the banner "ab90"; only
        // "ADMOB_NATIVE_MEDIUM" selects the native ad.
        if (AdConfig.squareAdsMedium.equals("ADMOB_BANNER_90")) {
            AdHelper.loadAdMobBanner2(this.activity, MyApp.getPref("banner_90_medium"), "ab90");
        } else if (AdConfig.squareAdsMedium.equals("ADMOB_NATIVE_MEDIUM")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_medium"), "anMedium");
        } else {
            AdHelper.loadAdMobBanner2(this.activity, MyApp.getPref("banner_90_medium"), "ab90");
        }
    }
}
