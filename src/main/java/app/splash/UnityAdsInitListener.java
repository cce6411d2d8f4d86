/*
 * Writes the outcome of Unity Ads initialization to logcat at ASSERT, the highest priority, under
 * the tag "MyApp---".
 */
package app.splash;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;


/**
 * Listener for Unity Ads initialization.
 */
public final class UnityAdsInitListener implements IUnityAdsInitializationListener {
    @Override
    public void onInitializationComplete() {
        Log.println(Log.ASSERT, "MyApp---",
                "*****************************\nUnity Ads initialization complete\n*******************************");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // The error code and message are included so the cause of a failure can be read from the
        // log.
        Log.println(Log.ASSERT, "MyApp---",
                "*****************************\nUnity Ads initialization failed: [" + error + "] " + message + "\n*******************************");
    }
}
