// Stand-in for the InMobi SDK (com.inmobi): called members only; every load answers "no fill".
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public class InMobiSdk {
    public enum LogLevel { NONE, ERROR, DEBUG }

    /** Initialisation completes at once, without error. */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(null);
        }
    }

    public static void setLogLevel(LogLevel logLevel) {
    }

    /** Answers a load later on the main thread, as the SDK does. */
    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }
}
