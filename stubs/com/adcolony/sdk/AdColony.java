// Stand-in for the AdColony SDK (com.adcolony.sdk): called members only; every request answers "not filled".
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    /** Configuration completes at once. */
    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId) {
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        post(() -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size, AdColonyAdOptions options) {
        post(() -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return true;
    }

    /**
     * The listener is dropped here, so no reward ever reaches it; the real SDK keeps it for reward
     * events.
     */
    public static boolean setRewardListener(AdColonyRewardListener listener) {
        return true;
    }

    private static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }
}
