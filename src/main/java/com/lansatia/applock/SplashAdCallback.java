package com.lansatia.applock;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Single-use handler for the splash interstitial. It clears the reference once the ad shows, so
 * the same ad is not shown again.
 */
public final class SplashAdCallback extends FullScreenContentCallback {

    public final SplashActivity.SplashAdHolder holder;

    public SplashAdCallback(SplashActivity.SplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        holder.activity.admobInterstitial = null;
        // The next screen starts only on dismissal, never on show.
        holder.activity.startNextScreen();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        holder.activity.admobInterstitial = null;
    }
}
