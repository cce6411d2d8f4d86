/*
 * Audience Network interstitial listener that navigates once the ad ends, through either an error
 * or a dismissal, and both paths run the same steps. When launchAfterAd is true it starts the
 * intent and finishes the current activity only if finishAfterAd is also true. When launchAfterAd
 * is false it only finishes the current activity. The other callbacks do nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialNavListener implements InterstitialAdListener {
    public final Activity activity;
    /**
     * These Boolean fields are unboxed in the conditions below, so a null value throws
     * NullPointerException when the ad ends.
     */
    public final Boolean finishAfterAd;
    public final Intent intent;
    public final Boolean launchAfterAd;
    public final int requestCode;

    public InterstitialNavListener(Activity activity, Intent intent, Boolean launchAfterAd, Boolean finishAfterAd) {
        this.launchAfterAd = launchAfterAd;
        // requestCode is fixed at -1, so only the startActivity branch can run.
        this.requestCode = -1;
        this.activity = activity;
        this.intent = intent;
        this.finishAfterAd = finishAfterAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // The error message and code are read and discarded, and the failure is handled exactly
        // like a dismissal, so the user always moves on.
        adError.getErrorMessage();
        adError.getErrorCode();
        if (this.launchAfterAd) {
            int code = this.requestCode;
            if (code != -1) {
                this.activity.startActivityForResult(this.intent, code);
            } else {
                this.activity.startActivity(this.intent);
            }
            if (this.finishAfterAd) {
                this.activity.finish();
            }
            return;
        }
        this.activity.finish();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Example: with launchAfterAd true and finishAfterAd false, the intent starts and the
        // current activity stays on the back stack.
        if (this.launchAfterAd) {
            int code = this.requestCode;
            if (code != -1) {
                this.activity.startActivityForResult(this.intent, code);
            } else {
                this.activity.startActivity(this.intent);
            }
            if (this.finishAfterAd) {
                this.activity.finish();
            }
            return;
        }
        this.activity.finish();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
