// Stand-in for the AppLovin MAX SDK (com.applovin): called members only; every load answers "no fill".
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    String getAdUnitId();

    AppLovinSdkUtils.Size getSize();
}
