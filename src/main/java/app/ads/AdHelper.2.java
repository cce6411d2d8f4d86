package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lansatia.applock.MyApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import java.util.Map;
import java.util.Objects;

/**
 * Static holder for ad objects and per-placement network tags across several ad SDKs. Every field
 * is shared process-wide with one slot per kind, so a new load of the same kind overwrites the
 * previous reference. The String tags start as "ADMOB", and the loaders here only write "INMOBI",
 * "UNITY" or "ADCOLONY"; nothing in this class writes "ADMOB" back.
 */
public final class AdHelper {
    // === الحقول الثابتة ===
    public static com.facebook.ads.NativeAd anBannerHomeAd;

    /**
     * None of these native ad slots is written in this class.
     */
    public static NativeAd admobNativeAd2;
    public static NativeAd admobNativeAdMain2;
    public static NativeAd admobNativeAdSlot7;
    public static NativeAd admobNativeAdSecond2;
    public static NativeAd admobNativeAdFourth;

    /**
     * None of these interstitial slots is written in this class.
     */
    public static InterstitialAd admobInterstitialFirst;
    public static InterstitialAd admobInterstitialSecond;
    public static InterstitialAd admobInterstitialSlot3;
    public static InterstitialAd admobInterstitialFourth;
    public static InterstitialAd admobInterstitialFifth;
    public static InterstitialAd admobInterstitialSixth;

    public static AdView admobBanner;
    public static AdView admobBannerHome;
    public static AdView admobBannerAdSlot3;
    public static AdView admobBannerAdSlot5;
    public static AdView admobBannerAdSlot13;
    public static AdView admobBannerAdSlot14;

    public static MaxNativeAdView appLovinNativeAdView;
    public static MaxNativeAdView maxNativeAdView;

    public static BannerView unityBannerView;

    public static AdColonyAdView adColonyBannerAd;
    public static AdColonyAdView adColonyBanner;

    public static InMobiBanner inMobiBanner;
    public static InMobiBanner inMobiBannerC;
    public static InMobiBanner inMobiBannerD;
    public static InMobiNative inMobiNativeAd;
    public static InMobiNative inMobiNative;
    public static InMobiInterstitial inMobiInterstitialAd;

    // === حقول الشبكات (إعدادات) ===
    public static String interstitialWelcomeNetwork = "ADMOB";
    public static String loginAdNetwork = "ADMOB";
    public static String exitAdNetwork = "ADMOB";
    public static String commonAdNetwork = "ADMOB";
    public static String adBannerProvider = "ADMOB";
    public static String banner90Network = "ADMOB";
    public static String adNetworkAsbCommon = "ADMOB";
    public static String adNetworkAsbWelcome = "ADMOB";
    public static String adNetworkAsbHome = "ADMOB";
    public static String adNetworkAsbExit = "ADMOB";
    public static String adNetworkAsbScroll = "ADMOB";
    public static String adNetworkAiaBanner = "ADMOB";
    public static String adNetworkAiaBannerScroll = "ADMOB";
    public static String adNetworkAiaBannerHome = "ADMOB";
    public static String adNetworkAnWelcome = "ADMOB";
    public static String adNetworkAnPopup = "ADMOB";
    public static String smallNativeProvider = "ADMOB";
    public static String adNetworkAnSmallHome = "ADMOB";
    public static String adNetworkAnSmallScroll = "ADMOB";
    public static String adNetworkAnExit = "ADMOB";
    public static String adNetworkAnMedium = "ADMOB";
    public static String adNativeProvider = "ADMOB";
    public static String adNetworkAsnHome = "ADMOB";
    public static String adNetworkAsnCommon = "ADMOB";
    public static String adNetworkAsnExit = "ADMOB";
    public static String adNetworkAsnScroll = "ADMOB";
    public static String adNetworkAsnWelcome = "ADMOB";
    public static String adNetworkArvRemoveTag = "ADMOB";
    public static String adNetworkArvTemplates = "ADMOB";
    public static String adNetworkArvCommon = "ADMOB";

    public static void loadInMobiNative(Activity activity, String placementId, String type) {
        // type must be non-null because equals is called on it. Matching types record "INMOBI"
        // before any load, so the tag is set even when placementId is empty or the load later
        // fails. "anScroll", "anMenu" and "anBannerHome" match but change no field. Unknown types
        // also change nothing and still load.
        if (type.equals("anWelcome")) {
            adNetworkAnWelcome = "INMOBI";
        } else if (type.equals("anScroll")) {

        } else if (type.equals("anExit")) {
            adNetworkAnExit = "INMOBI";
        } else if (type.equals("anMenu")) {

        } else if (type.equals("anSmall")) {
            smallNativeProvider = "INMOBI";
        } else if (type.equals("anSmallHome")) {
            adNetworkAnSmallHome = "INMOBI";
        } else if (type.equals("anSmallScroll")) {
            adNetworkAnSmallScroll = "INMOBI";
        } else if (type.equals("anPopup")) {
            adNetworkAnPopup = "INMOBI";
        } else if (type.equals("asnHome")) {
            adNetworkAsnHome = "INMOBI";
        } else if (type.equals("asnCommon")) {
            adNetworkAsnCommon = "INMOBI";
        } else if (type.equals("asnExit")) {
            adNetworkAsnExit = "INMOBI";
        } else if (type.equals("asnScroll")) {
            adNetworkAsnScroll = "INMOBI";
        } else if (type.equals("asnWelcome")) {
            adNetworkAsnWelcome = "INMOBI";
        } else if (type.equals("anMedium")) {
            adNetworkAnMedium = "INMOBI";
        } else if (type.equals("anBannerHome")) {

        } else if (type.equals("anBanner")) {
            adNativeProvider = "INMOBI";
        }

        if (placementId != null && !placementId.equals("")) {
            // parseLong throws NumberFormatException for a non-numeric id. Null and empty ids are
            // filtered out above and never reach it. The network tag has already been written by
            // this point.
            long id = Long.parseLong(placementId);
            inMobiNativeAd = new InMobiNative(activity, id, new NativeAdEventListener() {
                @Override
                public final void onAdLoadFailed(InMobiNative failedAd, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdLoadFailed(failedAd, inMobiAdRequestStatus);
                    AdView a = admobBanner;
                }

                @Override
                public final void onAdLoadSucceeded(InMobiNative loadedAd, AdMetaInfo adMetaInfo) {
                    super.onAdLoadSucceeded(loadedAd, adMetaInfo);
                    // inMobiNativeAd is the request object assigned at construction. inMobiNative
                    // is set only here, so it is non-null only after a successful load. It keeps
                    // the last success even if a later load fails.
                    inMobiNative = loadedAd;
                }
            });
            inMobiNativeAd.setVideoEventListener(new VideoEventListener() {
                @Override
                public final void onAudioStateChanged(InMobiNative inMobiNative, boolean z) {
                    super.onAudioStateChanged(inMobiNative, z);
                    AdView a = admobBanner;
                }

                @Override
                public final void onVideoCompleted(InMobiNative inMobiNative) {
                    super.onVideoCompleted(inMobiNative);
                    AdView a = admobBanner;
                }

                @Override
                public final void onVideoSkipped(InMobiNative inMobiNative) {
                    super.onVideoSkipped(inMobiNative);
                    AdView a = admobBanner;
                }
            });
            inMobiNativeAd.load();
        }
    }

    public static void loadInMobiInterstitial(Activity activity, String placementId, String adUnitType) {
        // Only the three arv types update a tag; other values still load the interstitial.
        if (adUnitType.equals("arvCommon")) {
            adNetworkArvCommon = "INMOBI";
        } else if (adUnitType.equals("arvRemoveTag")) {
            adNetworkArvRemoveTag = "INMOBI";
        } else if (adUnitType.equals("arvTemplates")) {
            adNetworkArvTemplates = "INMOBI";
        }

        if (placementId != null && !placementId.equals("")) {
            long id = Long.parseLong(placementId);
            // The interstitial object is the only reference kept. A second call replaces
            // inMobiInterstitialAd regardless of the first one's state.
            inMobiInterstitialAd = new InMobiInterstitial(activity, id, new InterstitialAdEventListener() {
                @Override
                public final void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                    AdView a = admobBanner;
                    super.onAdDismissed(inMobiInterstitial);
                }

                @Override
                public final void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                    AdView a = admobBanner;
                    super.onAdDisplayFailed(inMobiInterstitial);
                }

                @Override
                public final void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                    AdView a = admobBanner;
                    super.onAdDisplayed(inMobiInterstitial);
                }

                @Override
                public final void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    AdView a = admobBanner;
                    super.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
                }

                @Override
                public final void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                    AdView a = admobBanner;
                    super.onUserLeftApplication(inMobiInterstitial);
                }

                @Override
                public final void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                    AdView a = admobBanner;
                }

                @Override
                public final void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    AdView a = admobBanner;
                }

                @Override
                public final void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                    AdView a = admobBanner;
                    super.onAdReceived(inMobiInterstitial);
                }

                @Override
                public final void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                    AdView a = admobBanner;
                    super.onAdWillDisplay(inMobiInterstitial);
                }

                @Override
                public final void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    AdView a = admobBanner;
                    super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
                }
            });
            inMobiInterstitialAd.load();
        }
    }

    public static void loadInMobiBanner(Activity activity, String placementId, String adUnitType) {
        // adUnitType must be non-null. Only the asb and aia types update a tag; any other value
        // leaves all tags unchanged but still loads.
        if (adUnitType.equals("asbHome")) {
            adNetworkAsbHome = "INMOBI";
        } else if (adUnitType.equals("asbCommon")) {
            adNetworkAsbCommon = "INMOBI";
        } else if (adUnitType.equals("asbWelcome")) {
            adNetworkAsbWelcome = "INMOBI";
        } else if (adUnitType.equals("asbExit")) {
            adNetworkAsbExit = "INMOBI";
        } else if (adUnitType.equals("asbScroll")) {
            adNetworkAsbScroll = "INMOBI";
        } else if (adUnitType.equals("aiaBanner")) {
            adNetworkAiaBanner = "INMOBI";
        } else if (adUnitType.equals("aiaBannerHome")) {
            adNetworkAiaBannerHome = "INMOBI";
        } else if (adUnitType.equals("aiaBannerScroll")) {
            adNetworkAiaBannerScroll = "INMOBI";
        }

        if (placementId != null && !placementId.equals("")) {
            long id = Long.parseLong(placementId);
            inMobiBannerC = new InMobiBanner(activity, id);
            // With auto refresh off, the banner keeps its first creative until load is called
            // again.
            inMobiBannerC.setBannerSize(320, 250);
            inMobiBannerC.setEnableAutoRefresh(false);
            int widthPx = dpToPx(activity, 320);
            int heightPx = dpToPx(activity, 250);
            // The container uses the same 320x250 as setBannerSize so that it matches the
            // creative. Gravity 1 is Gravity.CENTER_HORIZONTAL.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx, 1);
            inMobiBannerC.setLayoutParams(params);
            inMobiBannerC.setListener(new BannerAdEventListener() {
                @Override
                public final void onAdDismissed(InMobiBanner inMobiBanner) {
                    super.onAdDismissed(inMobiBanner);
                    AdView a = admobBanner;
                }

                @Override
                public final void onAdDisplayed(InMobiBanner inMobiBanner) {
                    super.onAdDisplayed(inMobiBanner);
                    AdView a = admobBanner;
                }

                @Override
                public final void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdFetchFailed(inMobiBanner, inMobiAdRequestStatus);
                    AdView a = admobBanner;
                }

                @Override
                public final void onAdLoadSucceeded(InMobiBanner loadedBanner, AdMetaInfo adMetaInfo) {
                    super.onAdLoadSucceeded(loadedBanner, adMetaInfo);
                    // inMobiBannerC is the request view and is assigned before loading.
                    // inMobiBannerD receives it only on success, so read D to know a banner
                    // actually filled.
                    inMobiBannerD = loadedBanner;
                }

                @Override
                public final void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                    super.onRewardsUnlocked(inMobiBanner, map);
                }

                @Override
                public final void onUserLeftApplication(InMobiBanner inMobiBanner) {
                    super.onUserLeftApplication(inMobiBanner);
                    AdView a = admobBanner;
                }
            });
            inMobiBannerC.load();
        }
    }

    public static void loadAdMobBanner(Activity activity, String adUnitId, String adUnitType) {
        if (adUnitId != null && !adUnitId.equals("")) {
            admobBanner = new AdView(activity);
            admobBanner.setAdUnitId(adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The width is fixed at 320 dp, and the SDK chooses the height for the current
            // orientation.
            AdSize adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, 320);
            admobBanner.setAdSize(adSize);
            admobBanner.loadAd(adRequest);

            if (admobBanner != null) {
                admobBanner.setAdListener(new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        loadAdError.getMessage();
                        loadAdError.getCode();
                        AdView a = admobBanner;
                        // A failed AdMob banner falls back to loadMrecAd with the
                        // "applovin_banner_300x250" preference and the same adUnitType. An empty
                        // or null adUnitId takes the same path.
                        loadMrecAd(activity, MyApp.getPref("applovin_banner_300x250"), adUnitType);
                    }

                    @Override
                    public final void onAdLoaded() {
                        super.onAdLoaded();
                        AdView a = admobBanner;
                    }
                });
                // admobBanner always holds the newest banner, and these slot fields alias that
                // same AdView. A later call for another type replaces admobBanner, while the older
                // slot keeps its own view. Any other type sets no slot.
                if (adUnitType.equals("aiaBanner")) {
                    admobBannerAdSlot3 = admobBanner;
                } else if (adUnitType.equals("aiaBannerHome")) {
                    admobBannerHome = admobBanner;
                } else if (adUnitType.equals("aiaBannerScroll")) {
                    admobBannerAdSlot5 = admobBanner;
                }

            }
        } else {
            loadMrecAd(activity, MyApp.getPref("applovin_banner_300x250"), adUnitType);
        }
    }


    /**
     * "abHome" matches but sets no tag. Only "abCommon" and "ab90" record "UNITY".
     */
    public static void loadUnityBanner(Activity activity, String placementId, String adUnitType) {
        if (adUnitType.equals("abHome")) {

        } else if (adUnitType.equals("abCommon")) {
            adBannerProvider = "UNITY";
        } else if (adUnitType.equals("ab90")) {
            banner90Network = "UNITY";
        }

        if (placementId != null && !placementId.equals("")) {
            // The Unity banner size is fixed at 320x50 whatever adUnitType is.
            unityBannerView = new BannerView(activity, placementId, new UnityBannerSize(320, 50));
            unityBannerView.setListener(new BannerView.IListener() {
                @Override
                public final void onBannerClick(BannerView bannerView) {
                    bannerView.getPlacementId();
                    AdView a = admobBanner;
                }

                @Override
                public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                    bannerView.getPlacementId();
                    Objects.toString(bannerErrorInfo.errorCode);
                    AdView a = admobBanner;
                    // A failed Unity load moves on to AdColony with the "adcolony_banner"
                    // preference. loadAdColonyBanner then overwrites adBannerProvider or
                    // banner90Network with "ADCOLONY", so these tags name the latest network
                    // tried, not one that filled.
                    loadAdColonyBanner(activity, MyApp.getPref("adcolony_banner"), adUnitType);

                }

                @Override
                public final void onBannerLeftApplication(BannerView bannerView) {
                    bannerView.getPlacementId();
                    AdView a = admobBanner;

                }

                @Override
                public final void onBannerLoaded(BannerView bannerView) {
                    bannerView.getPlacementId();
                    AdView a = admobBanner;

                }
            });
            BannerView bannerView = unityBannerView;
            // -2 is WRAP_CONTENT, so the view takes the banner's own size and is centered in a
            // FrameLayout parent.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
            bannerView.setLayoutParams(params);
            unityBannerView.load();
        } else {
            loadAdColonyBanner(activity, MyApp.getPref("adcolony_banner"), adUnitType);
        }
    }

    public static void loadUnityInterstitial(Activity activity, String placementId, String adUnitType) {
        // "aiSplash" matches but sets no tag, and unknown types set nothing. adUnitType must be
        // non-null.
        if (adUnitType.equals("aiSplash")) {

        } else if (adUnitType.equals("aiWelcome")) {
            interstitialWelcomeNetwork = "UNITY";
        } else if (adUnitType.equals("aiCommon")) {
            commonAdNetwork = "UNITY";
        } else if (adUnitType.equals("aiExit")) {
            exitAdNetwork = "UNITY";
        } else if (adUnitType.equals("aiLogin")) {
            loginAdNetwork = "UNITY";
        }

        if (placementId != null && !placementId.equals("")) {
            // No reference is kept on success; the loaded ad is identified only by placementId. A
            // failure moves on to the AdColony interstitial with the "adcolony_interstitial"
            // preference.
            UnityAds.load(placementId, new IUnityAdsLoadListener() {
                @Override
                public final void onUnityAdsAdLoaded(String str) {
                    AdView a = admobBanner;

                }

                @Override
                public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
                    Objects.toString(unityAdsLoadError);
                    AdView a = admobBanner;
                    loadAdColonyInterstitial(activity, MyApp.getPref("adcolony_interstitial"), adUnitType);

                }
            });
        } else {
            loadAdColonyInterstitial(activity, MyApp.getPref("adcolony_interstitial"), adUnitType);
        }
    }

    public static void loadUnityReward(Activity activity, String placementId, String adUnitType) {
        if (adUnitType.equals("arvCommon")) {
            adNetworkArvCommon = "UNITY";
        } else if (adUnitType.equals("arvRemoveTag")) {
            adNetworkArvRemoveTag = "UNITY";
        } else if (adUnitType.equals("arvTemplates")) {
            adNetworkArvTemplates = "UNITY";
        }

        if (placementId != null && !placementId.equals("")) {
            // As with the interstitial, success keeps nothing. A failure or a missing id moves on
            // to the AdColony reward loader with the "adcolony_reward" preference.
            UnityAds.load(placementId, new IUnityAdsLoadListener() {
                @Override
                public final void onUnityAdsAdLoaded(String str) {
                    AdView a = admobBanner;

                }

                @Override
                public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
                    Objects.toString(unityAdsLoadError);
                    AdView a = admobBanner;
                    loadAdColonyRewardInterstitial(activity, MyApp.getPref("adcolony_reward"), adUnitType);

                }
            });
        } else {
            loadAdColonyRewardInterstitial(activity, MyApp.getPref("adcolony_reward"), adUnitType);
        }
    }

    public static void loadAdColonyBanner(Activity activity, String zoneId, String adUnitType) {
        if (adUnitType.equals("abHome")) {

        } else if (adUnitType.equals("abCommon")) {
            adBannerProvider = "ADCOLONY";
        } else if (adUnitType.equals("ab90")) {
            banner90Network = "ADCOLONY";
        }

        if (zoneId != null && !zoneId.equals("")) {
            AdColony.requestAdView(zoneId, new AdColonyAdViewListener() {
                @Override
                public final void onRequestFilled(AdColonyAdView adColonyAdView) {
                    // The filled view is only stored; nothing here attaches it to a layout. Each
                    // fill overwrites the previous view in adColonyBannerAd.
                    adColonyBannerAd = adColonyAdView;
                }

                @Override
                public final void onRequestNotFilled(AdColonyZone adColonyZone) {
                    super.onRequestNotFilled(adColonyZone);
                    adColonyZone.toString();
                    AdView a = admobBanner;
                    // This is the third step of the small-banner chain: Unity, then AdColony, then
                    // loadInMobiBannerAd with the "inmobi_banner" preference. Each step also runs
                    // when its own id is null or empty, so a missing id just skips that network.
                    loadInMobiBannerAd(activity, MyApp.getPref("inmobi_banner"), adUnitType);

                }
            }, AdColonyAdSize.BANNER, new AdColonyAdOptions());
        } else {
            loadInMobiBannerAd(activity, MyApp.getPref("inmobi_banner"), adUnitType);
        }
    }

    public static void loadAdColonyMediumBanner(Activity activity, String zoneId, String adUnitType) {
        if (adUnitType.equals("asbHome")) {
            adNetworkAsbHome = "ADCOLONY";
        } else if (adUnitType.equals("asbCommon")) {
            adNetworkAsbCommon = "ADCOLONY";
        } else if (adUnitType.equals("asbWelcome")) {
            adNetworkAsbWelcome = "ADCOLONY";
        } else if (adUnitType.equals("asbExit")) {
            adNetworkAsbExit = "ADCOLONY";
        } else if (adUnitType.equals("asbScroll")) {
            adNetworkAsbScroll = "ADCOLONY";
        } else if (adUnitType.equals("aiaBanner")) {
            adNetworkAiaBanner = "ADCOLONY";
        } else if (adUnitType.equals("aiaBannerHome")) {
            adNetworkAiaBannerHome = "ADCOLONY";
        } else if (adUnitType.equals("aiaBannerScroll")) {
            adNetworkAiaBannerScroll = "ADCOLONY";
        }

        if (zoneId != null && !zoneId.equals("")) {
            AdColony.requestAdView(zoneId, new AdColonyAdViewListener() {
                @Override
                public final void onRequestFilled(AdColonyAdView adColonyAdView) {
                    // The medium-rectangle view is stored separately from the small banner, in
                    // adColonyBanner. A new fill overwrites it.
                    adColonyBanner = adColonyAdView;
                }

                @Override
                public final void onRequestNotFilled(AdColonyZone adColonyZone) {
                    super.onRequestNotFilled(adColonyZone);
                    adColonyZone.getZoneType();
                    AdView a = admobBanner;
                    // The medium-rectangle chain falls through to the InMobi 320x250 banner. Its
                    // type switch accepts the same asb/aia strings and rewrites the matching tag
                    // to "INMOBI".
                    loadInMobiBanner(activity, MyApp.getPref("inmobi_banner_300x250"), adUnitType);

                }
            }, AdColonyAdSize.MEDIUM_RECTANGLE, new AdColonyAdOptions());
        } else {
            loadInMobiBanner(activity, MyApp.getPref("inmobi_banner_300x250"), adUnitType);
        }
    }
}
