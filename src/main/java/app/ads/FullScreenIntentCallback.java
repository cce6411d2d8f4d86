/*
 * Starts an activity after an AdMob full-screen ad is dismissed, but only when AdHelper.adsEnabled
 * is true; RewardEarnedListener sets that flag when a reward is earned. The shared
 * AdHelper.admobRewardedInterstitial reference is cleared on dismissal and on show failure.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenIntentCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public FullScreenIntentCallback(Activity activity, Intent intent) {
        // requestCode is fixed at -1, so dismissal always takes the startActivity path, never
        // startActivityForResult.
        this.requestCode = -1;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdHelper.admobRewardedInterstitial = null;
        if (AdHelper.adsEnabled) {
            int code = this.requestCode;
            if (code != -1) {
                activity.startActivityForResult(this.intent, code);
            } else {
                activity.startActivity(this.intent);
            }
        }
        // Reset after every dismissal, whether or not an activity was started, so a reward from
        // this ad cannot unlock a later one.
        AdHelper.adsEnabled = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A show failure starts nothing and leaves adsEnabled as it was.
        AdHelper.admobRewardedInterstitial = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
