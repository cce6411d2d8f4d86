// Stand-in for the InMobi SDK's internal error reporter that MiscUtils names: called members only.
package com.inmobi.media;

import android.util.Log;

public class gg_2 {
    /** Reports an error event. */
    public void a(hg_2 event) {
        Log.w("InMobi", "error", event.exception);
    }
}
