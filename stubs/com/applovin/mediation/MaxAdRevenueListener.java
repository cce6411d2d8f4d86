// Stand-in for the AppLovin MAX SDK (com.applovin): called members only; every load answers "no fill".
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
