// Stand-in for the AdColony SDK (com.adcolony.sdk): called members only; every request answers "not filled".
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/** A filled banner view; never handed out here, as no request fills. */
public class AdColonyAdView extends FrameLayout {
    AdColonyAdView(Context context) {
        super(context);
    }

    public boolean destroy() {
        return true;
    }
}
