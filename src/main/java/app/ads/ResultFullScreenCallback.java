/*
 * AdMob full-screen callback that takes its request code from the caller. On dismissal it starts
 * the intent only when AdHelper.adsEnabled is true, then resets that flag.
 * AdHelper.currentRewardedAd is cleared when the ad is shown and again when it is dismissed, so
 * the shown ad is not kept.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ResultFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public ResultFullScreenCallback(Activity activity, Intent intent, int requestCode) {
        // -1 selects startActivity; any other value selects startActivityForResult with that code.
        this.requestCode = requestCode;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdHelper.currentRewardedAd = null;
        if (AdHelper.adsEnabled) {
            int code = this.requestCode;
            if (code != -1) {
                activity.startActivityForResult(intent, code);
            } else {
                activity.startActivity(intent);
            }
        }
        // The flag is reset even when no activity was started.
        AdHelper.adsEnabled = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A show failure starts nothing and leaves both adsEnabled and currentRewardedAd
        // unchanged.
        super.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdHelper.currentRewardedAd = null;
    }
}
