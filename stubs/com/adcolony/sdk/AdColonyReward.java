// Stand-in for the AdColony SDK (com.adcolony.sdk): called members only; every request answers "not filled".
package com.adcolony.sdk;

/** A reward; never granted here. */
public class AdColonyReward {
    AdColonyReward() {
    }
}
