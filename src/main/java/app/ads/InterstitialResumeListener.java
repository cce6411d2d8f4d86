/*
 * Starts the stored intent after an InMobi interstitial is dismissed, but only if a
 * rewards-unlocked event set the shared AdHelper.adsEnabled flag beforehand. The flag is static,
 * so it links this listener with any other code that reads or writes it. Every dismissal resets
 * the flag to false.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;
import java.util.Objects;

public final class InterstitialResumeListener extends InterstitialAdEventListener{
    private final Activity activity;
    private final Intent intent;

    // Either -1 or the requestCode to use with startActivityForResult
    private final int requestCode;


    public InterstitialResumeListener(Activity activity, Intent intent, int requestCode){
        this.requestCode = requestCode;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        /**
         * Called when an interstitial is dismissed.
         */
        super.onAdDismissed(inMobiInterstitial);
        // Order matters: onRewardsUnlocked must fire before onAdDismissed. Otherwise the flag is
        // still false and nothing launches.
        if(AdHelper.adsEnabled) {
            if (requestCode != -1) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        }
        // Reset on every dismissal so that a later interstitial closed without a reward does not
        // launch the intent.
        AdHelper.adsEnabled = false;
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDisplayFailed(inMobiInterstitial);
    }

    @Override
    public void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
        super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
    }

    @Override
    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        super.onRewardsUnlocked(inMobiInterstitial, map);
        for (Object o : map.keySet()) {
            String rewardValue = Objects.toString(map.get(o));
            String rewardKey = Objects.toString(o);
        }
        // Set after the reward map is walked, so an empty map still enables the launch.
        AdHelper.adsEnabled = true;
    }
}
