package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.d0_2;
import com.adcolony.sdk.AdColonyAdView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.lansatia.applock.MyApp;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import config.AdConfig;

/**
 * Holds the app's ad objects and per-placement network choices in static fields, so every screen
 * shares one copy of each. Each loader overwrites its field and each show method reads whatever is
 * there at call time.
 */
public final class AdHelper {

    /**
     * Loaded ads are kept here between a load call and the show call for the same placement. A
     * newer load replaces the reference.
     */
    public static com.facebook.ads.NativeAd facebookNativeAdFirst;
    public static NativeAd admobNativeAdFirst;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialFirst;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialSecond;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialThird;
    public static MaxAdView appLovinBannerAd;
    public static MaxAdView appLovinBannerLoaded;
    public static MaxInterstitialAd appLovinInterstitialAd;
    public static RewardedAd admobRewardedAd;
    public static RewardedInterstitialAd admobRewardedInterstitialFirst;
    public static RewardedInterstitialAd admobRewardedInterstitialSecond;
    public static RewardedInterstitialAd admobRewardedInterstitialThird;
    public static com.google.android.gms.ads.AdView admobAdViewFirst;
    public static AdView facebookAdViewFirst;
    public static com.google.android.gms.ads.AdView admobAdViewSecond;
    public static AdView facebookAdViewSecond;
    public static AdView facebookAdViewThird;
    public static MaxNativeAdView maxNativeAdView;
    public static AdView facebookAdViewFourth;
    public static AdView facebookAdViewFifth;
    public static AdView facebookAdViewSixth;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot11;
    public static AdColonyAdView adColonyAdView;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot13;
    public static com.facebook.ads.NativeAd facebookNativeAdSecond;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot14;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot15;
    public static com.facebook.ads.NativeAd facebookNativeAdThird;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot16;
    public static com.facebook.ads.NativeAd facebookNativeAdFourth;
    public static com.google.android.gms.ads.AdView admobBannerScroll;
    public static NativeAd admobNativeAdSecond;
    public static com.facebook.ads.NativeAd facebookNativeAdFifth;
    public static NativeAd admobNativeAdThird;
    public static com.facebook.ads.NativeAd facebookNativeAdSixth;
    public static NativeAd admobNativeAdFourth;
    public static com.facebook.ads.NativeAd facebookNativeAdSeventh;
    public static NativeAd admobNativeAdFifth;
    public static com.facebook.ads.NativeAd facebookNativeAdEighth;
    public static com.facebook.ads.NativeAd facebookNativeAdNinth;

    /**
     * Each placement records which network its next show call should use. All start as "ADMOB".
     * Loaders switch them to another network such as "APPLOVIN", and every show method resets its
     * flag to "ADMOB" before starting the next load.
     */
    public static String interstitialWelcomeNetwork = "ADMOB";
    public static String homeAdNetwork = "ADMOB";
    public static String exitAdNetwork = "ADMOB";
    public static String commonAdNetwork = "ADMOB";
    public static String adBannerProvider = "ADMOB";
    public static String banner90Network = "ADMOB";
    public static String adNetworkAsbWelcome = "ADMOB";
    public static String adNetworkAsbScroll = "ADMOB";
    public static String adNetworkAiaBannerScroll = "ADMOB";
    public static String adNetworkAnSmallScroll = "ADMOB";
    public static String adNetworkAnMedium = "ADMOB";
    public static String adNetworkAsnScroll = "ADMOB";
    public static String adNetworkAsnWelcome = "ADMOB";

    // Loads an AdMob 300x250 banner; falls back to Facebook when the unit id is empty or loading fails
    public static void loadAdMobBanner3(Activity activity, String keyId, final String type) {
        // An empty unit id skips AdMob and goes straight to Facebook. The type picks the Facebook
        // preference key, and any type not listed here loads nothing.
        if (keyId == null || keyId.equals("")) {
            if (type.equals("asbHome")) {
                loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250_home"), type);
            } else if (type.equals("asbCommon")) {
                loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250"), type);
            } else if (type.equals("asbWelcome")) {
                loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250_welcome"), type);
            } else if (type.equals("asbExit")) {
                loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250_exit"), type);
            } else if (type.equals("asbScroll")) {
                loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250_scroll"), type);
            } else if (type.equals("aiaBanner")) {
                loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250"), type);
            } else if (type.equals("aiaBannerHome")) {
                loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250"), type);
            } else if (type.equals("aiaBannerScroll")) {
                loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250"), type);
            }
            return;
        }
        // All 300x250 AdMob loads share this field, so a second call replaces the first view even
        // if it is still loading.
        admobBannerAdSlot11 = new com.google.android.gms.ads.AdView(activity);
        admobBannerAdSlot11.setAdUnitId(keyId);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBannerAdSlot11.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        admobBannerAdSlot11.loadAd(adRequest);

        if (admobBannerAdSlot11 != null) {
            // On failure, the type selects the same Facebook preference key as the empty-id path
            // above, so both fallbacks behave alike.
            admobBannerAdSlot11.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    if (type.equals("asbHome")) {
                        loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250_home"), type);
                    } else if (type.equals("asbCommon")) {
                        loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250"), type);
                    } else if (type.equals("asbWelcome")) {
                        loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250_welcome"), type);
                    } else if (type.equals("asbExit")) {
                        loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250_exit"), type);
                    } else if (type.equals("asbScroll")) {
                        loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250_scroll"), type);
                    } else if (type.equals("aiaBanner")) {
                        loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250"), type);
                    } else if (type.equals("aiaBannerHome")) {
                        loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250"), type);
                    } else if (type.equals("aiaBannerScroll")) {
                        loadFacebookBannerAd(activity, MyApp.getPref("fb_banner_300x250"), type);
                    }
                }
            });
            // The "asb" types keep their own alias so a later load for another placement does not
            // replace this one. The "aia" types get no alias and are only reachable through the
            // shared field.
            if (type.equals("asbHome")) {
                admobBannerAdSlot13 = admobBannerAdSlot11;
            } else if (type.equals("asbWelcome")) {
                admobBannerAdSlot14 = admobBannerAdSlot11;
            } else if (type.equals("asbExit")) {
                admobBannerAdSlot15 = admobBannerAdSlot11;
            } else if (type.equals("asbCommon")) {
                admobBannerAdSlot16 = admobBannerAdSlot11;
            } else if (type.equals("asbScroll")) {
                admobBannerScroll = admobBannerAdSlot11;
            }
        }
    }

    public static void showBanner90(d0_2 adLoadTask) {

        // The task's fields are cast to Activity, ViewGroup and TextView. A value of any other
        // type fails here with ClassCastException.
        Activity context = (Activity) adLoadTask.b;
        ViewGroup container = (ViewGroup) adLoadTask.d;
        TextView textView = (TextView) adLoadTask.c;

        // When offline, only the text view is hidden and nothing is reloaded, so no ad is queued
        // for the next call.
        if (!isNetworkAvailable(context)) {
            textView.setVisibility(View.GONE);
            return;
        }

        // The network flag chooses which already-loaded ad to show. An unknown value hides the
        // text view and shows nothing.
        if (AdConfig.banner90AdType.equals("ADMOB_BANNER_90")) {
            container.setVisibility(View.VISIBLE);
            if (banner90Network.equals("ADMOB")) {
                showAdMobBanner((FrameLayout) container, textView, "ab90");
            } else if (banner90Network.equals("FB")) {
                showBannerAd((FrameLayout) container, textView, "ab90");
            } else if (banner90Network.equals("APPLOVIN")) {
                showMaxBannerAd((FrameLayout) container, textView);
            } else if (banner90Network.equals("UNITY")) {
                showBannerInLayout((FrameLayout) container, textView);
            } else if (banner90Network.equals("ADCOLONY")) {
                showAdColonyView((FrameLayout) container, textView);
            } else if (banner90Network.equals("INMOBI")) {
                showInMobiBanner((FrameLayout) container, textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            // The flag is reset before reloading, so the next attempt starts with AdMob again. A
            // loader that falls back to another network sets the flag again.
            banner90Network = "ADMOB";

            loadAdMobBanner2((Activity) context, MyApp.getPref("banner_90_medium"), "ab90");
        } else if (AdConfig.banner90AdType.equals("ADMOB_NATIVE_MEDIUM")) {

            if (adNetworkAnMedium.equals("ADMOB")) {
                showNativeAd(context, (FrameLayout) container, textView, "anMedium");
            } else if (adNetworkAnMedium.equals("FB")) {
                showNativeAd2(context, (FrameLayout) container, textView, "anMedium");
            } else if (adNetworkAnMedium.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) container, textView, "anMedium");
            } else if (adNetworkAnMedium.equals("INMOBI")) {
                showInMobiNative(context, (FrameLayout) container, textView, "anMedium");
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAnMedium = "ADMOB";

            loadNativeAd(context, MyApp.getPref("native_medium"), "anMedium");
        } else {
            container.setVisibility(View.VISIBLE);
            if (banner90Network.equals("ADMOB")) {
                showAdMobBanner((FrameLayout) container, textView, "ab90");
            } else if (banner90Network.equals("FB")) {
                showBannerAd((FrameLayout) container, textView, "ab90");
            } else if (banner90Network.equals("APPLOVIN")) {
                showMaxBannerAd((FrameLayout) container, textView);
            } else if (banner90Network.equals("UNITY")) {
                showBannerInLayout((FrameLayout) container, textView);
            } else if (banner90Network.equals("ADCOLONY")) {
                showAdColonyView((FrameLayout) container, textView);
            } else if (banner90Network.equals("INMOBI")) {
                showInMobiBanner((FrameLayout) container, textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            banner90Network = "ADMOB";

            loadAdMobBanner2((Activity) context, MyApp.getPref("banner_90_medium"), "ab90");
        }
    }

    public static void loadAppLovinBanner(Activity activity, String unitID, final String type) {
        // "abHome" and any type other than "abCommon" or "ab90" record no network here. The flag
        // is set before the unit id is checked, so it reads "APPLOVIN" on the Unity fallback path
        // too, unless that path overwrites it.
        if (!type.equals("abHome")) {
            if (type.equals("abCommon")) {
                adBannerProvider = "APPLOVIN";
            } else if (type.equals("ab90")) {
                banner90Network = "APPLOVIN";
            }
        }

        // An empty or null unit id goes directly to the Unity banner with the same type.
        if (unitID == null || unitID.equals("")) {
            loadUnityBanner(activity, MyApp.getPref("unity_banner"), type);
            return;
        }

        appLovinBannerAd = new MaxAdView(unitID, activity);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width fills the parent. Height is the adaptive banner height converted from dp to
        // pixels; for example, 50 dp on a screen with density 2.0 gives 100 px.
        int height = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        appLovinBannerAd.setLayoutParams(params);
        appLovinBannerAd.setExtraParameter("adaptive_banner", "true");
        appLovinBannerAd.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        appLovinBannerAd.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        // Auto-refresh is stopped before the first load, so this view shows the ad from this load
        // call until loadAd is called again.
        appLovinBannerAd.stopAutoRefresh();
        appLovinBannerAd.loadAd();
        appLovinBannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {

                // The minimum size follows the size the loaded ad reports, so the view does not
                // collapse below the creative.
                if (ad != null) {
                    AppLovinSdkUtils.Size adSize = ad.getSize();
                    int widthPx = adSize.getWidth();
                    int heightPx = adSize.getHeight();
                    appLovinBannerAd.setMinimumWidth(widthPx);
                    appLovinBannerAd.setMinimumHeight(heightPx);

                    if (appLovinBannerAd != null) {
                        // appLovinBannerLoaded only changes after a successful load.
                        // appLovinBannerAd may already point to a newer view that is still
                        // loading.
                        appLovinBannerLoaded = appLovinBannerAd;
                    }
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {

                // A failed AppLovin banner falls back to Unity with the same type.
                loadUnityBanner(activity, MyApp.getPref("unity_banner"), type);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }
        });
    }

    public static void showScrollBanners(d0_2 adLoadTask) {
        // Same casts and offline early return as showBanner90.
        Activity context = (Activity) adLoadTask.b;
        ViewGroup container = (ViewGroup) adLoadTask.d;
        TextView textView = (TextView) adLoadTask.c;

        if (!isNetworkAvailable(context)) {
            textView.setVisibility(View.GONE);
            return;
        }

        // Each scroll ad type has its own network flag. Every branch shows from that flag, resets
        // it to "ADMOB", then starts the next AdMob load for the same placement.
        if (AdConfig.scrollAdType.equals("ADMOB_BANNER_300X250")) {
            container.setVisibility(View.VISIBLE);
            if (adNetworkAsbScroll.equals("ADMOB")) {
                showScrollBannerAd((FrameLayout) container, textView, "asbScroll");
            } else if (adNetworkAsbScroll.equals("FB")) {
                showBannerAdView((FrameLayout) container, textView, "asbScroll");
            } else if (adNetworkAsbScroll.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) container, textView);
            } else if (adNetworkAsbScroll.equals("ADCOLONY")) {
                showAdColonyBannerInLayout((FrameLayout) container, textView);
            } else if (adNetworkAsbScroll.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) container, textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAsbScroll = "ADMOB";

            loadAdMobBanner3((Activity) context, MyApp.getPref("banner_300x250_scroll"), "asbScroll");
        } else if (AdConfig.scrollAdType.equals("ADMOB_NATIVE")) {
            container.setVisibility(View.VISIBLE);
            if (adNetworkAsnScroll.equals("ADMOB")) {
                showNativeAd(context, (FrameLayout) container, textView, "asnScroll");
            } else if (adNetworkAsnScroll.equals("FB")) {
                showNativeAd2(context, (FrameLayout) container, textView, "asnScroll");
            } else if (adNetworkAsnScroll.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) container, textView, "asnScroll");

                loadNativeAd2(context, MyApp.getPref("applovin_native"), "asnScroll");
            } else if (adNetworkAsnScroll.equals("INMOBI")) {
                showInMobiNative(context, (FrameLayout) container, textView, "asnScroll");
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAsnScroll = "ADMOB";

            loadNativeAd(context, MyApp.getPref("native_scroll"), "asnScroll");
        } else if (AdConfig.scrollAdType.equals("ADMOB_NATIVE_SMALL")) {
            if (adNetworkAnSmallScroll.equals("ADMOB")) {
                showNativeAd(context, (FrameLayout) container, textView, "anSmallScroll");
            } else if (adNetworkAnSmallScroll.equals("FB")) {
                showNativeAd2(context, (FrameLayout) container, textView, "anSmallScroll");
            } else if (adNetworkAnSmallScroll.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) container, textView, "anSmallScroll");
            } else if (adNetworkAnSmallScroll.equals("INMOBI")) {
                showInMobiNative(context, (FrameLayout) container, textView, "anSmallScroll");
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAnSmallScroll = "ADMOB";

            loadNativeAd(context, MyApp.getPref("native_small_scroll"), "anSmallScroll");
        } else if (AdConfig.scrollAdType.equals("ADMOB_BANNER_INLINE_ADAPTIVE")) {

            container.setVisibility(View.VISIBLE);
            if (adNetworkAiaBannerScroll.equals("ADMOB")) {
                showBanner((FrameLayout) container, textView, "aiaBannerScroll");
            } else if (adNetworkAiaBannerScroll.equals("FB")) {
                showBannerAdView((FrameLayout) container, textView, "aiaBannerScroll");
            } else if (adNetworkAiaBannerScroll.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) container, textView);
            } else if (adNetworkAiaBannerScroll.equals("ADCOLONY")) {
                showAdColonyBannerInLayout((FrameLayout) container, textView);
            } else if (adNetworkAiaBannerScroll.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) container, textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAiaBannerScroll = "ADMOB";

            loadAdMobBanner((Activity) context, MyApp.getPref("banner_inline_adaptive_scroll"), "aiaBannerScroll");
        } else {
            container.setVisibility(View.VISIBLE);
            if (adNetworkAiaBannerScroll.equals("ADMOB")) {
                showBanner((FrameLayout) container, textView, "aiaBannerScroll");
            } else if (adNetworkAiaBannerScroll.equals("FB")) {
                showBannerAdView((FrameLayout) container, textView, "aiaBannerScroll");
            } else if (adNetworkAiaBannerScroll.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) container, textView);
            } else if (adNetworkAiaBannerScroll.equals("ADCOLONY")) {
                showAdColonyBannerInLayout((FrameLayout) container, textView);
            } else if (adNetworkAiaBannerScroll.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) container, textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAiaBannerScroll = "ADMOB";

            loadAdMobBanner((Activity) context, MyApp.getPref("banner_inline_adaptive_scroll"), "aiaBannerScroll");
        }
    }

    public static void loadAppLovinInterstitial(Activity activity, String unitID, final String type) {
        // "aiSplash" never records a network, so splash loads leave every placement flag
        // untouched. The flag is set before loading and again in onAdLoaded.
        if (!type.equals("aiSplash")) {
            if (type.equals("aiWelcome")) {
                interstitialWelcomeNetwork = "APPLOVIN";
            } else if (type.equals("aiCommon")) {
                commonAdNetwork = "APPLOVIN";
            } else if (type.equals("aiExit")) {
                exitAdNetwork = "APPLOVIN";
            } else if (type.equals("aiLogin")) {
                homeAdNetwork = "APPLOVIN";
            }
        }

        // An empty or null unit id goes directly to the Unity interstitial with the same type.
        if (unitID == null || unitID.equals("")) {
            loadUnityInterstitial(activity, MyApp.getPref("unity_interstitial"), type);
            return;
        }

        appLovinInterstitialAd = new MaxInterstitialAd(unitID, activity);
        appLovinInterstitialAd.loadAd();
        appLovinInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {

                // The type-to-flag mapping repeats the one above, so a successful load leaves the
                // flag at "APPLOVIN" even if another loader changed it meanwhile.
                if (!type.equals("aiSplash")) {
                    if (type.equals("aiWelcome")) {
                        interstitialWelcomeNetwork = "APPLOVIN";
                    } else if (type.equals("aiCommon")) {
                        commonAdNetwork = "APPLOVIN";
                    } else if (type.equals("aiExit")) {
                        exitAdNetwork = "APPLOVIN";
                    } else if (type.equals("aiLogin")) {
                        homeAdNetwork = "APPLOVIN";
                    }
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {

                // A failed AppLovin interstitial falls back to Unity with the same type.
                loadUnityInterstitial(activity, MyApp.getPref("unity_interstitial"), type);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }
        });
    }

    /**
     * Shows the welcome-screen ad chosen by AdConfig.welcomeAdType and then queues the next load
     * for that placement.
     */
    public static void showWelcomeBanners(d0_2 adLoadTask) {

        Activity context = (Activity) adLoadTask.b;
        ViewGroup container = (ViewGroup) adLoadTask.d;
        TextView textView = (TextView) adLoadTask.c;

        // When offline, the text view is hidden and no reload is started.
        if (!isNetworkAvailable(context)) {
            textView.setVisibility(View.GONE);
            return;
        }

        // The 300x250 welcome banner uses the same view path as the scroll banner, with the type
        // "asbWelcome" selecting the stored instance.
        if (AdConfig.welcomeAdType.equals("ADMOB_BANNER_300X250")) {
            container.setVisibility(View.VISIBLE);
            if (adNetworkAsbWelcome.equals("ADMOB")) {
                showScrollBannerAd((FrameLayout) container, textView, "asbWelcome");
            } else if (adNetworkAsbWelcome.equals("FB")) {
                showBannerAdView((FrameLayout) container, textView, "asbWelcome");
            } else if (adNetworkAsbWelcome.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) container, textView);
            } else if (adNetworkAsbWelcome.equals("ADCOLONY")) {
                showAdColonyBannerInLayout((FrameLayout) container, textView);
            } else if (adNetworkAsbWelcome.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) container, textView);
            }

            adNetworkAsbWelcome = "ADMOB";

            loadAdMobBanner3((Activity) context, MyApp.getPref("banner_300x250_welcome"), "asbWelcome");
        } else if (AdConfig.welcomeAdType.equals("ADMOB_NATIVE")) {
            container.setVisibility(View.VISIBLE);
            if (adNetworkAsnWelcome.equals("ADMOB")) {
                showNativeAd(context, (FrameLayout) container, textView, "asnWelcome");
            } else if (adNetworkAsnWelcome.equals("FB")) {
                showNativeAd2(context, (FrameLayout) container, textView, "asnWelcome");
            } else if (adNetworkAsnWelcome.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) container, textView, "asnWelcome");

                loadNativeAd2(context, MyApp.getPref("applovin_native"), "asnWelcome");
            } else if (adNetworkAsnWelcome.equals("INMOBI")) {
                showInMobiNative(context, (FrameLayout) container, textView, "asnWelcome");
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAsnWelcome = "ADMOB";

            loadNativeAd(context, MyApp.getPref("native_welcome"), "asnWelcome");
        } else {
            container.setVisibility(View.VISIBLE);
            if (adNetworkAsbWelcome.equals("ADMOB")) {
                showScrollBannerAd((FrameLayout) container, textView, "asbWelcome");
            } else if (adNetworkAsbWelcome.equals("FB")) {
                showBannerAdView((FrameLayout) container, textView, "asbWelcome");
            } else if (adNetworkAsbWelcome.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) container, textView);
            } else if (adNetworkAsbWelcome.equals("ADCOLONY")) {
                showAdColonyBannerInLayout((FrameLayout) container, textView);
            } else if (adNetworkAsbWelcome.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) container, textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAsbWelcome = "ADMOB";

            loadAdMobBanner3((Activity) context, MyApp.getPref("banner_300x250_welcome"), "asbWelcome");
        }
    }

}
