// Stand-in for Firebase internals (a precondition helper and debug logging) that AdTaskCallback and NativeAdPlacementListener name: called members only.
package common;

import android.util.Log;

public final class Checks {
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void debugLog() {
        Log.d("Checks", "debug");
    }
}
