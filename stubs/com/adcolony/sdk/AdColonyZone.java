// Stand-in for the AdColony SDK (com.adcolony.sdk): called members only; every request answers "not filled".
package com.adcolony.sdk;

public class AdColonyZone {
    public static final int INTERSTITIAL = 0;

    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public int getZoneType() {
        return INTERSTITIAL;
    }

    @Override
    public String toString() {
        return "AdColonyZone{" + zoneId + "}";
    }
}
