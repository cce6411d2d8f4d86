/*
 * Holds one loaded app open ad and shows it over the activity in front, reporting the outcome
 * through ShowCallback. AppOpenAdLoader fills in appOpenAd and loadTime, and isAdAvailable reads
 * them back, accepting an ad for four hours. The static isShowingAd flag blocks a second show
 * while one is on screen. On API 29 and later the activity callbacks keep currentActivity current.
 * Each new instance replaces the previous one as the process lifecycle observer.
 */
package com.lansatia.applock.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lansatia.applock.MyApp;
import com.lansatia.applock.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class SplashAppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAd appOpenAd = null;
    public AppOpenAdLoader loadCallback;
    /**
     * Static, so it is shared by all instances; each constructor call re-reads it from the
     * "app_open_splash" preference.
     */
    public static String adUnitId;
    public long loadTime = 2;
    public static boolean isShowingAd = false;
    public Activity currentActivity;
    /**
     * The last instance added as process lifecycle observer, kept so the next constructor can
     * detach it and only one stays registered.
     */
    private static SplashAppOpenManager processObserver;

    public interface ShowCallback {
        void onDismissed();
        void onFailed();
    }

    public SplashAppOpenManager(final SplashActivity splashActivity) {

        // Activity-level lifecycle registration exists from API 29, so below that this object does
        // not track currentActivity itself and shows over the splash it was made for.
        currentActivity = splashActivity;
        if (Build.VERSION.SDK_INT >= 29)
            splashActivity.registerActivityLifecycleCallbacks(this);
        adUnitId = MyApp.getPref("app_open_splash");
        // Removing the earlier observer before adding this one prevents one observer per recreated
        // splash from piling up on the process lifecycle.
        if (processObserver != null)
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(processObserver);
        processObserver = this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    // a loaded ad is usable for four hours
    public final boolean isAdAvailable() {
        // Takes elapsed milliseconds since loadTime and compares them with 14400000 (4 h). For
        // example, an ad loaded 3 h 59 min ago passes and one loaded 4 h ago fails.
        return appOpenAd != null && (new Date().getTime() - this.loadTime) < 14400000L ;
    }

    public final void showAdIfAvailable(final ShowCallback callback) {
        // Both conditions must hold. If an ad is already on screen, or none is loaded, or the
        // loaded one has expired, control goes to the else branch and the caller gets onFailed at
        // once.
        if (!isShowingAd && isAdAvailable()) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the ad after dismissal makes isAdAvailable false, so each loaded ad
                    // is shown at most once and a new load is needed before the next show.
                    appOpenAd = null;
                    isShowingAd = false;
                    callback.onDismissed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A show failure reports onFailed but leaves appOpenAd and isShowingAd as they
                    // were.
                    callback.onFailed();

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Set only once the ad is actually on screen, not when show is called.
                    isShowingAd = true;
                }
            });
            appOpenAd.show(currentActivity);
        }else{
            // Covers both the busy case and the no-valid-ad case with the same callback.
            callback.onFailed();
        }
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Started and resumed both update currentActivity, so the latest activity to come forward
        // is the one the ad is shown over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears currentActivity, whether or not it was the current one,
        // until the next start or resume sets it again.
        this.currentActivity = null;
    }

}
