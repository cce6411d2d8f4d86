/*
 * AppLovin MAX interstitial listener that navigates on each of the three events that end an ad:
 * load failure, display failure and hidden. Each event runs the same steps. With launchAfterAd
 * true it starts the intent and finishes the current activity only when finishAfterAd is also
 * true; otherwise it just finishes the current activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxInterstitialNavListener implements MaxAdListener {

    public final Activity activity;
    public final Boolean finishAfterAd;
    public final Intent intent;
    public final Boolean launchAfterAd;
    /**
     * Always -1, so the intent is always started with startActivity.
     */
    public final int requestCode;

    public MaxInterstitialNavListener(Activity activity, Intent intent, Boolean launchAfterAd, Boolean finishAfterAd) {
        this.launchAfterAd = launchAfterAd;
        this.requestCode = -1;
        this.activity = activity;
        this.intent = intent;
        this.finishAfterAd = finishAfterAd;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A display failure navigates just as a closed ad does, so the user is not left on the
        // current screen.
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
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Example: with launchAfterAd false, closing the ad only finishes the current activity and
        // starts nothing.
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
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // A load failure navigates at once, so the flow never waits for an ad that will not
        // arrive.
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
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
