// Stand-in for Unity Ads (com.unity3d): called members only; every load answers "no fill", every show fails.
package com.unity3d.services.ads;

import android.app.Activity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/** The SDK's implementation behind UnityAds; show goes the same way as UnityAds.show. */
public class UnityAdsImplementation {
    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions, IUnityAdsShowListener listener) {
        UnityAds.show(activity, placementId, showOptions, listener);
    }
}
