/*
 * Passed by MyApp to AppLovinSdk.initializeSdk; its completion callback ignores the configuration
 * and does nothing.
 */
package com.lansatia.applock;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    }
}
