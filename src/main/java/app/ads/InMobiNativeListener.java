/*
 * Receives InMobi native load results for one placement and container. On success it clears the
 * container and inflates a small layout for "anMenu" and "anSmall", or the full layout otherwise.
 * It then hands the view, container and ad to the matching AdHelper binder. On failure it only
 * hides the label and leaves whatever the container held.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansatia.applock.R;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;


public final class InMobiNativeListener extends NativeAdEventListener{
    private final FrameLayout container;
    private final Activity activity;
    private final TextView label;
    private final String placement;

    public InMobiNativeListener(Activity activity, FrameLayout container, TextView label,  String placement){
        this.placement = placement;
        this.container = container;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdLoadFailed(inMobiNative, inMobiAdRequestStatus);
        label.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative inMobiNative, AdMetaInfo adMetaInfo) {
        super.onAdLoadSucceeded(inMobiNative, adMetaInfo);
        ViewGroup containerGroup = container;
        // Existing children are removed before binding so a new ad does not sit beside an old one.
        if (containerGroup != null && containerGroup.getChildCount() > 0) {
            container.removeAllViews();
        }
        // An ad that is null or not ready binds nothing, even though the container was already
        // emptied; the label is still hidden below.
        if (inMobiNative != null && inMobiNative.isReady() ) {
            if(placement.equals("anMenu")) {
                View view = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                AdHelper.bindNativeAdSmall(activity, view, container, inMobiNative);
            }else if(placement.equals("anSmall")) {
                View view = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                AdHelper.bindNativeAdSmall(activity, view, container, inMobiNative);
            }else{
                View view = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout, null);
                AdHelper.bindNativeAdFullWidth(activity, view, container, inMobiNative);
            }
        }
        // Runs on every successful load callback, whether or not anything was bound.
        label.setVisibility(View.GONE);
    }
}
