/*
 * Runs when a remote config task completes and preloads the app's shared ad slots. It copies seven
 * remote config strings into static AdConfig fields. Then, for each slot, it chooses an AdHelper
 * loader by matching that slot's string and passes an ad unit read with MyApp.getPref plus a tag
 * naming the slot. Any unmatched value falls back to a fixed default loader for that slot. The
 * exit-screen extras are loaded only when SplashActivity.showExit is set.
 */
package app.ads;

import android.app.Activity;

import com.lansatia.applock.MyApp;
import com.lansatia.applock.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import config.AdConfig;

public final class GeneralAdsListener implements OnCompleteListener<Boolean> {
    public final Activity activity;

    public GeneralAdsListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The task's result is never inspected, so loading goes ahead with whatever values
     * remoteConfig holds, even after a failed fetch.
     */
    @Override
    public final void onComplete(Task<Boolean> task) {

        // read ad settings from remote config
        AdConfig.bannerCommon = MyApp.remoteConfig.getString("banner");
        // Each comparison below calls equals on one of these fields, so each field must be
        // non-null once this block has run.
        AdConfig.squareAdsExit = MyApp.remoteConfig.getString("square_ads_exit");
        AdConfig.squareAdsCommon = MyApp.remoteConfig.getString("square_ads");
        AdConfig.squareAdsScroll = MyApp.remoteConfig.getString("square_ads_scroll");
        AdConfig.rewardCommon = MyApp.remoteConfig.getString("reward");
        AdConfig.rewardTemplates = MyApp.remoteConfig.getString("reward_templates");
        AdConfig.rewardRemoveTag = MyApp.remoteConfig.getString("reward_remove_tag");
        // admob banner ad
        // Unrecognized values fall back to the AdMob banner.
        if (AdConfig.bannerCommon.equals("ADMOB_BANNER")) {
            // The tag separates slots that share a loader: loadAdMobBanner300x250, for example, is
            // called here with "asbCommon", "asbScroll" and "asbExit".
            AdHelper.loadAdMobBanner2(this.activity, MyApp.getPref("banner"), "abCommon");
        } else if (AdConfig.bannerCommon.equals("ADMOB_NATIVE")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_banner"), "anBanner");
        } else {
            AdHelper.loadAdMobBanner2(this.activity, MyApp.getPref("banner"), "abCommon");
        }
        // common square ad
        if (AdConfig.squareAdsCommon.equals("ADMOB_BANNER_300X250")) {
            AdHelper.loadAdMobBanner300x250(this.activity, MyApp.getPref("banner_300x250"), "asbCommon");
        } else if (AdConfig.squareAdsCommon.equals("ADMOB_NATIVE")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_ads"), "asnCommon");
        } else if (AdConfig.squareAdsCommon.equals("ADMOB_NATIVE_SMALL")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_small"), "anSmall");
        } else if (AdConfig.squareAdsCommon.equals("ADMOB_BANNER_INLINE_ADAPTIVE")) {
            AdHelper.loadAdMobBanner(this.activity, MyApp.getPref("banner_inline_adaptive"), "aiaBanner");
        } else {
            AdHelper.loadAdMobBanner300x250(this.activity, MyApp.getPref("banner_300x250"), "asbCommon");
        }
        // for scroll square ad
        if (AdConfig.squareAdsScroll.equals("ADMOB_BANNER_300X250")) {
            // The scroll slot reads its own "_scroll" pref keys, so it can use ad units that
            // differ from the common slot's.
            AdHelper.loadAdMobBanner300x250(this.activity, MyApp.getPref("banner_300x250_scroll"), "asbScroll");
        } else if (AdConfig.squareAdsScroll.equals("ADMOB_NATIVE")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_scroll"), "asnScroll");
        } else if (AdConfig.squareAdsScroll.equals("ADMOB_NATIVE_SMALL")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_small_scroll"), "anSmallScroll");
        } else if (AdConfig.squareAdsScroll.equals("ADMOB_BANNER_INLINE_ADAPTIVE")) {
            AdHelper.loadAdMobBanner(this.activity, MyApp.getPref("banner_inline_adaptive_scroll"), "aiaBannerScroll");
        } else {
            // Unlike the common slot, the scroll slot's default is the inline adaptive banner, not
            // the 300x250 banner.
            AdHelper.loadAdMobBanner(this.activity, MyApp.getPref("banner_inline_adaptive_scroll"), "aiaBannerScroll");
        }
        // admob interstitial ad
        AdHelper.loadInterstitial(this.activity, MyApp.getPref("interstitial_plus"), "aiPlus");
        // exit square ad
        if (AdConfig.squareAdsExit.equals("ADMOB_BANNER_300X250")) {
            // Only two values are recognized for the exit slot; anything else loads the 300x250
            // exit banner.
            AdHelper.loadAdMobBanner300x250(this.activity, MyApp.getPref("banner_300x250_exit"), "asbExit");
        } else if (AdConfig.squareAdsExit.equals("ADMOB_NATIVE")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_exit"), "asnExit");
        } else {
            AdHelper.loadAdMobBanner300x250(this.activity, MyApp.getPref("banner_300x250_exit"), "asbExit");
        }

        // showExit is read when this callback runs. When square_ads_exit is "ADMOB_NATIVE", pref
        // "native_exit" is loaded twice, once under "asnExit" and once under "anExit".
        if (SplashActivity.showExit) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_exit"), "anExit");
            AdHelper.loadInterstitial(this.activity, MyApp.getPref("interstitial_exit"), "aiExit");
        }
        // reward video ads
        if (AdConfig.rewardCommon.equals("REWARD")) {
            AdHelper.loadRewardedAd(this.activity, MyApp.getPref("reward_common"), "arvCommon");
        } else if (AdConfig.rewardCommon.equals("REWARD_INTERSTITIAL")) {
            AdHelper.loadRewardedInterstitialAd(this.activity, MyApp.getPref("reward_interstitial_common"), "ariCommon");
        } else {
            AdHelper.loadRewardedAd(this.activity, MyApp.getPref("reward_common"), "arvCommon");
        }
        // The same choice as the common slot, applied to the templates slot.
        if (AdConfig.rewardTemplates.equals("REWARD")) {
            AdHelper.loadRewardedAd(this.activity, MyApp.getPref("reward_templates"), "arvTemplates");
        } else if (AdConfig.rewardTemplates.equals("REWARD_INTERSTITIAL")) {
            AdHelper.loadRewardedInterstitialAd(this.activity, MyApp.getPref("reward_interstitial_templates"), "ariTemplates");
        } else {
            AdHelper.loadRewardedAd(this.activity, MyApp.getPref("reward_templates"), "arvTemplates");
        }
        // The same choice again, for the remove-tag slot.
        if (AdConfig.rewardRemoveTag.equals("REWARD")) {
            AdHelper.loadRewardedAd(this.activity, MyApp.getPref("reward_remove_tag"), "arvRemoveTag");
        } else if (AdConfig.rewardRemoveTag.equals("REWARD_INTERSTITIAL")) {
            AdHelper.loadRewardedInterstitialAd(this.activity, MyApp.getPref("reward_interstitial_remove_tag"), "ariRemoveTag");
        } else {
            AdHelper.loadRewardedAd(this.activity, MyApp.getPref("reward_remove_tag"), "arvRemoveTag");
        }
    }
}
