// Stand-in for Meta Audience Network (com.facebook.ads): called members only; every load answers "no fill".
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
