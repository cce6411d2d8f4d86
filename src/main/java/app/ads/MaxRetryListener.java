/*
 * Reports the end of an AppLovin MAX ad to owner.onComplete. A load failure, a display failure and
 * a hidden ad all produce the same call, so the owner cannot tell them apart.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxRetryListener implements MaxAdListener {
    public final AdCallback owner;

    public MaxRetryListener(AdCallback adCloseCallback) {
        this.owner = adCloseCallback;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Display failure counts as completion.
        this.owner.onComplete();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // The ad was closed.
        this.owner.onComplete();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Load failure also counts as completion.
        this.owner.onComplete();
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
