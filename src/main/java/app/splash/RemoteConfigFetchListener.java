/*
 * Runs after a remote config fetch completes, whether or not it succeeded. It reads the "splash"
 * key into AdConfig.adType. "ADMOB_APPOPEN" loads an app open ad, and any other value, including
 * an empty one, loads the AdMob interstitial.
 */
package app.splash;

import config.AdConfig;

import com.lansatia.applock.Ads.SplashAppOpenManager;
import com.lansatia.applock.Ads.AppOpenAdLoader;
import com.lansatia.applock.MyApp;
import com.lansatia.applock.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Picks the splash ad type from remote config once it has been fetched
 * and loads the matching ad.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    public final SplashActivity activity;

    public RemoteConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The task outcome is not checked, so this reads whatever value remote config currently
        // holds.
        AdConfig.adType = MyApp.remoteConfig.getString("splash");
        if (AdConfig.adType.equals("ADMOB_INTERSTITIAL")) {
            activity.loadAdMobInterstitial(MyApp.getPref("interstitial_splash"));
        } else if (AdConfig.adType.equals("ADMOB_APPOPEN")) {
            SplashAppOpenManager manager = new SplashAppOpenManager(activity);
            // The callback chain ends in startNextScreen after the ad is shown or fails.
            SplashOpenAdCallback callback = new SplashOpenAdCallback(activity, manager);
            // Only load a new app open ad when none is cached
            if (!manager.isAdAvailable()) {
                // The loader is kept on the manager so the load result reaches that manager and
                // the callback.
                manager.loadCallback = new AppOpenAdLoader(manager, callback);
                AppOpenAd.load(activity, SplashAppOpenManager.adUnitId, new AdRequest.Builder().build(), 1,
                        manager.loadCallback);
            }
        } else {
            activity.loadAdMobInterstitial(MyApp.getPref("interstitial_splash"));
        }
    }
}
