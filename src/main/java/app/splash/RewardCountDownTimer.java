/*
 * Countdown for RewardDialogFragment that rewrites the fragment's message text on every tick. When
 * time runs out it closes the dialog and plays a rewarded interstitial. On finish it takes the
 * activity, intent and placement key from the fragment's callback and picks a preloaded ad from
 * AdHelper's static slots by that key. It then shows the ad with a callback built from that
 * activity and intent, requests a new ad, and dismisses the host.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.ads.ActivityIntentCallback;
import app.ads.AdHelper;
import app.ads.FullScreenIntentCallback;
import app.ads.RewardEarnedListener;

import com.lansatia.applock.R;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class RewardCountDownTimer extends CountDownTimer {
    public final RewardDialogFragment dialogFragment;
    public final TextView messageView;

    public RewardCountDownTimer(RewardDialogFragment instance, long millis, TextView view) {
        // A 50 ms interval keeps the seconds label close to each real second boundary.
        super(millis, /* countDownInterval */ 50);
        dialogFragment = instance;
        messageView = view;
    }

    @Override
    public void onFinish() {
        dialogFragment.getDialog().dismiss();

        RewardDialogFragment.RewardCallback callback = dialogFragment.callback;
        if (callback != null) {
            // The callback must be an ActivityIntentCallback; any other RewardCallback throws
            // ClassCastException.
            ActivityIntentCallback intentCallback = (ActivityIntentCallback) callback;
            Activity activity = intentCallback.activity;
            Intent intent = intentCallback.intent;
            String adKey = intentCallback.ariType;

            // Pick the preloaded ad that matches the requested placement.
            RewardedInterstitialAd placementAd;
            // When the matching slot is empty or the key is unknown,
            // AdHelper.rewardedInterstitialAd keeps whatever ad it already held.
            if (adKey.equals("ariCommon") && (placementAd = AdHelper.admobRewardedInterstitialSlot2) != null) {
                AdHelper.rewardedInterstitialAd = placementAd;
            } else if (adKey.equals("ariTemplates") && (placementAd = AdHelper.admobRewardedInterstitialSlot3) != null) {
                AdHelper.rewardedInterstitialAd = placementAd;
            } else if (adKey.equals("ariRemoveTag")) {
                RewardedInterstitialAd removeTagAd = AdHelper.admobRewardedInterstitialSlot4;
                if (removeTagAd != null) {
                    AdHelper.rewardedInterstitialAd = removeTagAd;
                }
            }

            RewardedInterstitialAd currentAd = AdHelper.rewardedInterstitialAd;
            // The content callback is attached before show() so it receives the ad's full-screen
            // events.
            if (currentAd != null) {
                currentAd.setFullScreenContentCallback(new FullScreenIntentCallback(activity, intent));
                AdHelper.rewardedInterstitialAd.show(activity, new RewardEarnedListener());
            }
            // A replacement ad is requested whether or not one was shown.
            AdHelper.loadRewardedInterstitialAd(intentCallback.activity, intentCallback.ariName, intentCallback.ariType);
            intentCallback.ariHost.dismiss();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 4200 ms left gives 4 + 1 = 5, and 50 ms gives 0 + 1 = 1.
        dialogFragment.secondsRemaining = ((millisUntilFinished / 1000) + 1);
        messageView.setText(String.format(dialogFragment.getString(R.string.video_starting_in_text), dialogFragment.secondsRemaining));
    }
}
