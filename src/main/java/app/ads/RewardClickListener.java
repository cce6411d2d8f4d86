/*
 * Click handler for a reward dialog. It shows a rewarded ad from the network AdHelper recorded for
 * the slot named by tag, passing along the intent and request code. It then sets that slot's
 * network back to "ADMOB", preloads an AdMob rewarded ad for the slot and dismisses the dialog.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.MyApp;

public final class RewardClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Boolean adFlag;
    public final Boolean finishFlag;
    public final Intent intent;
    public final Dialog dialog;
    /**
     * Fixed at 202 and passed to every show call.
     */
    public final int requestCode = 202;
    /**
     * Fixed to "arvCommon", so only the first branch of onClick runs; the other two run only if
     * this value changes.
     */
    public final String tag = "arvCommon";


    public RewardClickListener(Activity activity, Boolean adFlag, Boolean finishFlag, Intent intent, Dialog dialog) {
        this.activity = activity;
        this.adFlag = adFlag;
        this.finishFlag = finishFlag;
        this.intent = intent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final String currentTag = this.tag;
        if (currentTag.equals("arvCommon")) {
            // A network value that matches none of the five names shows nothing, but the reset,
            // the reload and the dismissal below still happen.
            String network = AdHelper.adNetworkArvCommon;
            String admob = "ADMOB";


            // Example: with "APPLOVIN", showRewardedAdThenStart also receives adFlag and
            // finishFlag. The ADMOB, ADCOLONY and INMOBI paths are not given these flags.
            if (network.equals(admob)) {
                AdHelper.showRewardedAd(this.requestCode, this.activity, this.intent,tag);
            } else if (AdHelper.adNetworkArvCommon.equals("APPLOVIN")) {
                AdHelper.showRewardedAdThenStart(this.requestCode, this.activity, this.intent, this.adFlag, this.finishFlag,tag);
            } else if (AdHelper.adNetworkArvCommon.equals("UNITY")) {
                AdHelper.showUnityRewardAd(this.requestCode, this.activity, this.intent, this.adFlag, this.finishFlag);
            } else if (AdHelper.adNetworkArvCommon.equals("ADCOLONY")) {
                AdHelper.showAdColonyRewarded(this.requestCode, this.activity, this.intent);
            } else if (AdHelper.adNetworkArvCommon.equals("INMOBI")) {
                AdHelper.showInMobiRewardInterstitial(this.requestCode, this.activity, this.intent);
            }
            // The reset comes after the show call has read the network, so the next rewarded ad
            // for this slot is loaded from AdMob.
            AdHelper.adNetworkArvCommon = admob;
            AdHelper.loadRewardedAd(this.activity, MyApp.getPref("reward_common"),tag);
        } else if (currentTag.equals("arvRemoveTag")) {
            String network = AdHelper.adNetworkArvRemoveTag;
            String admob = "ADMOB";
            if (network.equals(admob)) {
                AdHelper.showRewardedAd(requestCode, activity, intent,tag);
            } else if (AdHelper.adNetworkArvRemoveTag.equals("APPLOVIN")) {
                AdHelper.showRewardedAdThenStart(requestCode, activity, intent, adFlag, finishFlag,tag);
            } else if (AdHelper.adNetworkArvRemoveTag.equals("UNITY")) {
                AdHelper.showUnityRewardAd(requestCode, activity, intent, adFlag, finishFlag);
            } else if (AdHelper.adNetworkArvRemoveTag.equals("ADCOLONY")) {
                AdHelper.showAdColonyRewarded(requestCode, activity, intent);
            } else if (AdHelper.adNetworkArvRemoveTag.equals("INMOBI")) {
                AdHelper.showInMobiRewardInterstitial(requestCode, activity, intent);
            }
            AdHelper.adNetworkArvRemoveTag = admob;
            AdHelper.loadRewardedAd(activity, MyApp.getPref("reward_remove_tag"),tag);
        } else if (currentTag.equals("arvTemplates")) {
            String network = AdHelper.adNetworkArvTemplates;
            String admob = "ADMOB";
            if (network.equals(admob)) {
                AdHelper.showRewardedAd(requestCode, activity, intent,tag);
            } else if (AdHelper.adNetworkArvTemplates.equals("APPLOVIN")) {
                AdHelper.showRewardedAdThenStart(requestCode, activity, intent, adFlag, finishFlag,tag);
            } else if (AdHelper.adNetworkArvTemplates.equals("UNITY")) {
                AdHelper.showUnityRewardAd(requestCode, activity, intent, adFlag, finishFlag);
            } else if (AdHelper.adNetworkArvTemplates.equals("ADCOLONY")) {
                AdHelper.showAdColonyRewarded(requestCode, activity, intent);
            } else if (AdHelper.adNetworkArvTemplates.equals("INMOBI")) {
                AdHelper.showInMobiRewardInterstitial(requestCode, activity, intent);
            }
            AdHelper.adNetworkArvTemplates = admob;
            AdHelper.loadRewardedAd(activity, MyApp.getPref("reward_templates"),tag);
        }
        // The dialog is dismissed on every click, even when no branch matched.
        dialog.dismiss();
    }
}
