// Stand-in for Meta Audience Network (com.facebook.ads): called members only; every load answers "no fill".
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
