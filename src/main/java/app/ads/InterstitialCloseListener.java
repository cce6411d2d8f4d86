package app.ads;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Forwards the end of an interstitial to the owner, for Audience Network (an error or a
 * dismissal) and for AdColony (closing). The caller proceeds whether or not the ad was seen.
 */
public final class InterstitialCloseListener extends AdColonyInterstitialListener implements InterstitialAdListener {
    public final AdCallback owner;

    public InterstitialCloseListener(AdCallback adCloseCallback) {
        this.owner = adCloseCallback;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
        adError.getErrorCode();
        // The error details are read but not passed on. The owner only learns that the ad is over.
        this.owner.onComplete();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        this.owner.onComplete();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onClosed(AdColonyInterstitial interstitial)
    {
        super.onClosed(interstitial);

        // Runs after the superclass handling. The callback must be non-null or closing the ad
        // throws.
        owner.onComplete();
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial interstitial)
    {
    }
}
