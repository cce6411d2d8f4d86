// Stand-in for Meta Audience Network (com.facebook.ads): called members only; every load answers "no fill".
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Initialisation completes at once. */
    public static void initialize(Context context) {
    }

    /** Answers a load later on the main thread, as the SDK does. */
    static void noFill(Ad ad, AdListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
