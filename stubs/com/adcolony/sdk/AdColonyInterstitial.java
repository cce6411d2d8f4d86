// Stand-in for the AdColony SDK (com.adcolony.sdk): called members only; every request answers "not filled".
package com.adcolony.sdk;

/** A filled interstitial; never handed out here, as no request fills. */
public class AdColonyInterstitial {
    private AdColonyInterstitialListener listener;

    AdColonyInterstitial() {
    }

    public void setListener(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        return false;
    }
}
