// Stand-in for the AppLovin SDK's internal logger that MiscUtils names: called members only.
package com.applovin.impl.sdk;

import android.util.Log;

public class v_2 {
    /** Logs a message under a tag. */
    public void b(String tag, String message) {
        Log.d(tag, message);
    }
}
