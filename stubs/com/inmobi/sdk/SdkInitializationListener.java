// Stand-in for the InMobi SDK (com.inmobi): called members only; every load answers "no fill".
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** error is null when initialisation succeeded. */
    void onInitializationComplete(Error error);
}
