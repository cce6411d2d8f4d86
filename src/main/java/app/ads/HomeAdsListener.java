/*
 * Preloads home-screen ads once a remote config task completes. It reads two keys, picks a banner
 * loader and a square loader by matching those strings, and always loads two native ads and one
 * interstitial. Unmatched values fall back to the AdMob banner and the 300x250 banner.
 */
package app.ads;

import android.app.Activity;

import com.lansatia.applock.MyApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import config.AdConfig;

public final class HomeAdsListener implements OnCompleteListener<Boolean> {

    public final Activity activity;

    public HomeAdsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // Both fields are compared with equals below, so they must be non-null.
        AdConfig.squareAdsHome = MyApp.remoteConfig.getString("square_ads_home");
        AdConfig.bannerHome = MyApp.remoteConfig.getString("banner_home");
        // admob banner ad
        // Unrecognized values fall back to the AdMob banner.
        if (AdConfig.bannerHome.equals("ADMOB_BANNER")) {
            AdHelper.loadAdMobBanner2(this.activity, MyApp.getPref("banner_home"), "abHome");
        } else if (AdConfig.bannerHome.equals("ADMOB_NATIVE")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_banner_home"), "anBannerHome");
        } else {
            AdHelper.loadAdMobBanner2(this.activity, MyApp.getPref("banner_home"), "abHome");
        }
        // home square ad
        if (AdConfig.squareAdsHome.equals("ADMOB_BANNER_300X250")) {
            AdHelper.loadAdMobBanner300x250(this.activity, MyApp.getPref("banner_300x250_home"), "asbHome");
        } else if (AdConfig.squareAdsHome.equals("ADMOB_NATIVE")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_home"), "asnHome");
        } else if (AdConfig.squareAdsHome.equals("ADMOB_BANNER_INLINE_ADAPTIVE")) {
            AdHelper.loadAdMobBanner(this.activity, MyApp.getPref("banner_inline_adaptive_home"), "aiaBannerHome");
        } else if (AdConfig.squareAdsHome.equals("ADMOB_NATIVE_SMALL")) {
            AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_small_home"), "anSmallHome");
        } else {
            AdHelper.loadAdMobBanner300x250(this.activity, MyApp.getPref("banner_300x250_home"), "asbHome");
        }
        // admob native ad
        AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_menu"), "anMenu");
        // The menu and popup native ads load on every run, with no remote config choice.
        AdHelper.loadNativeAd(this.activity, MyApp.getPref("native_popup"), "anPopup");
        // admob interstitial ad
        AdHelper.loadInterstitial(this.activity, MyApp.getPref("interstitial"), "aiCommon");
    }
}
