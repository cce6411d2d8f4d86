/*
 * Reports each InMobi interstitial dismissal to the given AdCallback. Display, display-failure and
 * fetch-failure events only run the base listener, so the callback never hears about them. A
 * caller waiting on onComplete therefore waits until the ad is actually dismissed.
 */
package app.ads;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

public final class InterstitialDismissListener extends InterstitialAdEventListener{
    /**
     * Must be non-null; onComplete is called on it for every dismissal event this listener
     * receives.
     */
    private final AdCallback dismissCallback;

    public InterstitialDismissListener(AdCallback dismissCallback){
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDismissed(inMobiInterstitial);
        // onComplete runs after the base handling, once per dismissal event.
        dismissCallback.onComplete();
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDisplayFailed(inMobiInterstitial);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDisplayed(inMobiInterstitial);
    }

    @Override
    public void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
        super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
    }
}
