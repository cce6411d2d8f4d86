package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;

/**
 * Forwards both an error and a dismissal to onClose. The caller proceeds whether or not the ad was
 * seen.
 */
public final class InterstitialCloseListener implements InterstitialAdListener {
    public final AdCloseCallback owner;

    public InterstitialCloseListener(AdCloseCallback adCloseCallback) {
        this.owner = adCloseCallback;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        AdView banner = AdHelper.admobBanner;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
        adError.getErrorCode();
        AdView banner = AdHelper.admobBanner;
        // The error details are read but not passed on. The owner only learns that the ad is over.
        this.owner.onClose();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        AdView banner = AdHelper.admobBanner;
        this.owner.onClose();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
