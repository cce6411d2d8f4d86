/*
 * Receives the result of an app open ad request. On success it stores the ad and the current time
 * in the given SplashAppOpenManager, where isAdAvailable later reads them, and reports through
 * onDismissed. On failure it calls onFailed.
 */
package com.lansatia.applock.Ads;

import app.splash.SplashOpenAdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdLoader extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashAppOpenManager manager;
    public final SplashAppOpenManager.ShowCallback callback;

    /**
     * The SplashOpenAdCallback argument is assigned to a ShowCallback field, so that type must
     * implement SplashAppOpenManager.ShowCallback.
     */
    public AppOpenAdLoader(SplashAppOpenManager manager, SplashOpenAdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.loadTime = (new Date()).getTime();
        callback.onDismissed();

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onFailed();
    }
}
