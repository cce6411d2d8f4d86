package app.sdk;

import android.util.Log;

import com.inmobi.sdk.SdkInitializationListener;

/**
 * Hears the end of the InMobi SDK's initialisation that the splash starts. It only logs the
 * outcome: every InMobi load checks for itself whether an ad came.
 */
public final class AdConfig implements SdkInitializationListener {
    @Override
    public void onInitializationComplete(Error error) {
        if (error == null) {
            Log.d("InMobi", "InMobi Init Successful");
        } else {
            Log.e("InMobi", "InMobi Init failed -" + error.getMessage());
        }
    }
}
