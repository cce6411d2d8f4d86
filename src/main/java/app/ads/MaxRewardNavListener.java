/*
 * AppLovin MAX rewarded-ad listener that navigates when the ad is hidden, but only if the reward
 * was earned. AdHelper.adsEnabled is set false when the video starts and true in onUserRewarded,
 * and onAdHidden checks it. A display failure navigates without that check. A load failure starts
 * no navigation and loads a Unity reward ad under the same rewardKey.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.lansatia.applock.MyApp;

public final class MaxRewardNavListener implements MaxRewardedAdListener {

    public final Activity activity;
    public final Boolean finishAfterAd;
    public final Intent intent;
    public final Boolean launchAfterAd;
    public final int requestCode;
    /**
     * Passed on unchanged as the tag for the Unity reward fallback.
     */
    public final String rewardKey;

    public MaxRewardNavListener(int requestCode, Activity activity, Intent intent, Boolean launchAfterAd, Boolean finishAfterAd, String rewardKey) {
        this.launchAfterAd = launchAfterAd;
        this.requestCode = requestCode;
        this.activity = activity;
        this.intent = intent;
        this.finishAfterAd = finishAfterAd;
        this.rewardKey = rewardKey;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Display failure skips the reward check and navigates right away.
        if (this.launchAfterAd) {
            int code = this.requestCode;
            if (code != -1) {
                this.activity.startActivityForResult(this.intent, code);
            } else {
                this.activity.startActivity(this.intent);
            }
            if (this.finishAfterAd) {
                this.activity.finish();
            }
            return;
        }
        this.activity.finish();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Example: the video starts (false), the user is rewarded (true), then the ad is hidden,
        // so the listener navigates and sets the flag back to false. If the user closes the ad
        // early the flag stays false and nothing happens.
        if (AdHelper.adsEnabled) {
            if (launchAfterAd) {
                int code = requestCode;
                if (code != -1) {
                    activity.startActivityForResult(intent, code);
                } else {
                    activity.startActivity(intent);
                }
                if (finishAfterAd) {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
            AdHelper.adsEnabled = false;
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Instead of navigating, the listener loads a Unity reward ad from pref
        // "unity_reward_social" under the same tag.
        AdHelper.loadUnityReward(activity, MyApp.getPref("unity_reward_social"), rewardKey);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
        // Clears any leftover flag so a reward from an earlier ad cannot unlock this one.
        AdHelper.adsEnabled = false;
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        maxReward.getAmount();
        maxReward.getLabel();
        // The reward amount and label are read but not used; only the flag matters.
        AdHelper.adsEnabled = true;
    }

}
