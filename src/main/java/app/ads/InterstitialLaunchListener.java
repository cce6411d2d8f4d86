/*
 * Navigates after an InMobi interstitial is dismissed. With shouldLaunch set, it starts the stored
 * intent and also finishes the activity if finishAfter is set; otherwise it only finishes the
 * activity. Display failure and fetch failure do nothing beyond the base listener, so navigation
 * waits on a dismissal.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

public final class InterstitialLaunchListener extends InterstitialAdEventListener{
    private final Activity activity;
    private final Intent intent;

    // Either -1 or the requestCode to use with startActivityForResult
    private final int requestCode;

    /**
     * Unboxed when the ad is dismissed, so a null flag throws NullPointerException there.
     */
    private final Boolean shouldLaunch;
    private final Boolean finishAfter;

    public InterstitialLaunchListener(Activity activity, Intent intent, Boolean shouldLaunch, Boolean finishAfter){
        this.shouldLaunch = shouldLaunch;
        // Always -1 from this constructor, so a dismissal uses startActivity.
        this.requestCode = -1;
        this.activity = activity;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDismissed(inMobiInterstitial);
        if(shouldLaunch) {
            if (requestCode != -1) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }

            if (finishAfter) {
                activity.finish();
            }
        }else{
            activity.finish();
        }
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDisplayFailed(inMobiInterstitial);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDisplayed(inMobiInterstitial);
    }

    @Override
    public void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
        super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
    }
}
