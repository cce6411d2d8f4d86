// Stand-in for the InMobi SDK (com.inmobi): called members only; every load answers "no fill".
package com.inmobi.ads;

public class AdMetaInfo {
    public String getBid() {
        return "0";
    }
}
