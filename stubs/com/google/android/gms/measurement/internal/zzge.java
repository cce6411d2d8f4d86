// Stand-in for the Google measurement service internal that MiscUtils names: called members only.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzge {
    /** The service's logger. */
    public Logger zzay() {
        return new Logger();
    }

    public static class Logger {
        /** The error level. */
        public Level zzk() {
            return new Level();
        }
    }

    public static class Level {
        public void zza(String message) {
            Log.e("Measurement", message);
        }
    }
}
