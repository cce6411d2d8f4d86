package app.ads;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

public final class InterstitialCloseListener extends AdColonyInterstitialListener
{

    public final AdCloseCallback callback;

    public InterstitialCloseListener(AdCloseCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClosed(AdColonyInterstitial interstitial)
    {
        super.onClosed(interstitial);

        // Runs after the superclass handling. The callback must be non-null or closing the ad
        // throws.
        callback.close();
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial interstitial)
    {
    }
}
