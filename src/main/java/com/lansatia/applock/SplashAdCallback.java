/*
 * Listens to the splash interstitial: once the ad is shown it clears the activity's stored ad, and
 * when the ad is dismissed it clears it again and starts the next screen.
 */
package com.lansatia.applock;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashAdCallback extends FullScreenContentCallback {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        activity.admobInterstitial = null;
        activity.startNextScreen();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        activity.admobInterstitial = null;
    }
}
