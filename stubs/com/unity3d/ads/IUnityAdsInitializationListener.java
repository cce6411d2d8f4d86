// Stand-in for Unity Ads (com.unity3d): called members only; every load answers "no fill", every show fails.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
