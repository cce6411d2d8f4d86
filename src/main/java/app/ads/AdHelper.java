package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyInterstitial;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lansatia.applock.MyApp;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.unity3d.services.banners.BannerView;
import java.util.Map;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BannerSlot;
import app.storage.StorageUtils;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.lansatia.applock.R;
import com.lansatia.applock.SplashActivity;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.UnityBannerSize;
import config.AdConfig;
import java.util.ArrayList;
import java.util.Random;
import listeners.NoOpAdListener;

/**
 * Ad loading/showing for AdMob, AppLovin, Facebook Audience Network, InMobi, AdColony and Unity.
 */
public final class AdHelper
{
  // AdMob banners
  public static com.google.android.gms.ads.AdView admobBanner;
  public static com.google.android.gms.ads.AdView admobBanner2;
  public static com.google.android.gms.ads.AdView admobBanner3;
  public static com.google.android.gms.ads.AdView admobBanner4;
  public static com.google.android.gms.ads.AdView admobBanner5;
  public static com.google.android.gms.ads.AdView admobBanner6;
  public static com.google.android.gms.ads.AdView admobBanner7;
  public static com.google.android.gms.ads.AdView admobBanner8;
  public static com.google.android.gms.ads.AdView admobBanner9;
  public static com.google.android.gms.ads.AdView admobBanner10;
  public static com.google.android.gms.ads.AdView admobBanner11;
  public static com.google.android.gms.ads.AdView admobBanner12;
  public static com.google.android.gms.ads.AdView admobBanner13;
  public static com.google.android.gms.ads.AdView admobBanner14;
  public static com.google.android.gms.ads.AdView admobBanner15;
  public static com.google.android.gms.ads.AdView admobBanner16;
  public static com.google.android.gms.ads.AdView admobBanner17;

  // AdMob natives
  public static NativeAd admobNativeAd1;
  public static NativeAd admobNativeAd2;
  public static NativeAd admobNativeAd3;
  public static NativeAd admobNativeAd4;
  public static NativeAd admobNativeAd5;
  public static NativeAd admobNativeAd6;
  public static NativeAd admobNativeAd7;
  public static NativeAd admobNativeAd8;
  public static NativeAd admobNativeAd9;
  public static NativeAd admobNativeAd10;
  public static NativeAd admobNativeAd11;
  public static NativeAd admobNativeAd12;
  public static NativeAd admobNativeAd13;
  public static NativeAd admobNativeAd14;
  public static NativeAd admobNativeAd15;
  public static NativeAd admobNativeAd16;
  public static NativeAd admobNativeAd17;

  // AdMob interstitials and rewarded ads
  public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial1;
  public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial2;
  public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial3;
  public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial4;
  public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial5;
  public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial6;
  public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial7;
  public static RewardedAd admobRewarded1;
  public static RewardedAd admobRewarded2;
  public static RewardedAd admobRewarded3;
  public static RewardedAd admobRewarded4;
  public static RewardedAd admobRewarded5;
  public static RewardedInterstitialAd admobRewardedInterstitial1;
  public static RewardedInterstitialAd admobRewardedInterstitial2;
  public static RewardedInterstitialAd admobRewardedInterstitial3;
  public static RewardedInterstitialAd admobRewardedInterstitial4;

  // Facebook banners
  public static AdView facebookBanner1;
  public static AdView facebookBanner2;
  public static AdView facebookBanner3;
  public static AdView facebookBanner4;
  public static AdView facebookBanner5;
  /**
   * Receives each new Facebook 300x250 view in loadFacebookBannerAd before that view's load
   * finishes. The same call then copies it into one of the asb*BannerAd fields. A later call
   * replaces it whether or not the earlier view is still loading.
   */
  public static AdView facebookBannerPending;
  public static AdView facebookBanner6;
  public static AdView asbHomeAd;
  public static AdView asbWelcomeAd;
  public static AdView asbExitAd;
  public static AdView asbCommonAd;
  public static AdView asbScrollAd;

  // Facebook natives
  public static com.facebook.ads.NativeAd facebookNativePending;
  public static com.facebook.ads.NativeAd facebookNative;
  /**
   * Per-slot Facebook native ads. loadFacebookNativeAd writes them right after loadAd is called,
   * so a slot can hold a request that has not loaded or that later fails. showFacebookNativeAd
   * checks isAdLoaded before binding one.
   */
  public static com.facebook.ads.NativeAd asnWelcomeAd;
  public static com.facebook.ads.NativeAd asnHomeAd;
  public static com.facebook.ads.NativeAd asnExitAd;
  public static com.facebook.ads.NativeAd asnCommonAd;
  public static com.facebook.ads.NativeAd asnScrollAd;
  public static com.facebook.ads.NativeAd anWelcomeAd;
  public static com.facebook.ads.NativeAd anScrollAd;
  public static com.facebook.ads.NativeAd anPopupAd;
  public static com.facebook.ads.NativeAd anMenuAd;
  public static com.facebook.ads.NativeAd anSmallAd;
  public static com.facebook.ads.NativeAd anSmallHomeAd;
  public static com.facebook.ads.NativeAd anSmallScrollAd;
  public static com.facebook.ads.NativeAd anExitAd;
  public static com.facebook.ads.NativeAd anMediumAd;
  public static com.facebook.ads.NativeAd anBannerAd;
  public static com.facebook.ads.NativeAd anBannerHomeAd;

  // Facebook interstitials
  public static InterstitialAd facebookInterstitialPending;
  public static InterstitialAd facebookInterstitial;
  /**
   * Per-slot Facebook interstitials, assigned only from onAdLoaded in loadFacebookInterstitial.
   * showInterstitial and showInterstitialWithCallback(AdCallback, String) read them by slot key
   * and also check isAdLoaded and isAdInvalidated before showing.
   */
  public static InterstitialAd aiSplashAd;
  public static InterstitialAd aiWelcomeAd;
  public static InterstitialAd aiCommonAd;
  public static InterstitialAd aiExitAd;
  public static InterstitialAd aiLoginAd;
  public static InterstitialAd aiPlusAd;

  // AppLovin
  public static MaxAdView maxBanner1;
  public static MaxAdView maxBanner2;
  public static MaxAdView maxBanner3;
  public static MaxInterstitialAd maxInterstitial;
  public static MaxRewardedAd maxRewarded;
  public static MaxNativeAdLoader maxNativeAdLoader;
  public static MaxNativeAdView maxNativeAdView1;
  public static MaxNativeAdView maxNativeAdView2;
  public static MaxNativeAdView maxNativeAdView3;
  public static MaxNativeAdView maxNativeAdView4;
  public static MaxNativeAdView maxNativeAdView5;
  public static MaxNativeAdView maxNativeAdView6;
  public static MaxNativeAdView maxNativeAdView7;
  public static MaxNativeAdView maxNativeAdView8;
  public static MaxNativeAdView maxNativeAdView9;
  public static MaxNativeAdView maxNativeAdView10;
  public static MaxNativeAdView maxNativeAdView11;
  public static MaxNativeAdView maxNativeAdView12;
  public static MaxNativeAdView maxNativeAdView13;
  public static MaxNativeAdView maxNativeAdView14;
  public static MaxNativeAdView maxNativeAdView15;
  public static MaxNativeAdView maxNativeAdView16;
  public static MaxNativeAdView maxNativeAdView17;
  public static MaxNativeAdView maxNativeAdView18;

  // Unity and AdColony
  public static BannerView unityBanner;
  public static AdColonyAdView adColonyBannerView;
  public static AdColonyAdView adColonyLoadedBanner;
  public static AdColonyInterstitial adColonyInterstitial1;
  public static AdColonyInterstitial adColonyInterstitial2;

  // InMobi
  public static InMobiBanner inMobiBannerPending;
  public static InMobiBanner inMobiBanner;
  public static InMobiBanner inMobiBanner2;
  public static InMobiBanner inMobiBanner3;
  public static InMobiNative inMobiNative1;
  public static InMobiNative inMobiNative2;
  public static InMobiInterstitial inMobiInterstitial;
  public static InMobiInterstitial inMobiInterstitial2;

  public static Boolean adsEnabled = false;

  // State flags controlling ad network selection
  public static String interstitialWelcomeNetwork = "ADMOB"; // default
  /**
   * Interstitial network strings start as "ADMOB", and each fallback loader overwrites one of them
   * for its key. "aiWelcome" writes interstitialWelcomeNetwork, "aiCommon" commonAdNetwork,
   * "aiExit" exitAdNetwork and "aiLogin" homeAdNetwork. "aiSplash" writes none in any loader. Of
   * these, only commonAdNetwork is read here, by showInterstitialAndNavigate.
   */
  public static String homeAdNetwork = "ADMOB"; // default
  public static String exitAdNetwork = "ADMOB"; // default
  public static String commonAdNetwork = "ADMOB"; // default

  // Banner providers
  public static String adBannerProvider = "ADMOB";
  /**
   * Together with adBannerProvider above, records the network of the most recent load for "ab90"
   * and "abCommon". Every 320x50 loader skips "abHome". showBannerAd and showBanner90 reset the
   * two strings to "ADMOB" right after showing, so between shows they reflect the fallback chain's
   * latest step.
   */
  public static String banner90Network = "ADMOB";

  /**
   * Network strings for the 300x250 slots (asb keys) and the inline adaptive slots (aia keys).
   * loadFacebookBannerAd, loadMrecAd, loadAdColonyMediumBanner and loadInMobiBanner each write
   * their own name for the matching key. showAdInView, showScrollBanners and showWelcomeBanners
   * read the strings and reset them to "ADMOB".
   */
  public static String adNetworkAsbCommon = "ADMOB";
  public static String adNetworkAsbWelcome = "ADMOB";
  public static String adNetworkAsbHome = "ADMOB";
  public static String adNetworkAsbExit = "ADMOB";
  public static String adNetworkAsbScroll = "ADMOB";
  public static String adNetworkAiaBanner = "ADMOB";
  public static String adNetworkAiaBannerScroll = "ADMOB";
  public static String adNetworkAiaBannerHome = "ADMOB";

  /**
   * Network strings for the an* native slots, written by loadFacebookNativeAd, loadMaxNativeAd and
   * loadInMobiNative. "anScroll", "anMenu" and "anBannerHome" have no string of their own.
   * "anBanner" uses adNativeProvider and "anSmall" uses smallNativeProvider.
   */
  public static String adNetworkAnWelcome = "ADMOB";
  public static String adNetworkAnPopup = "ADMOB";
  public static String smallNativeProvider = "ADMOB";
  public static String adNetworkAnSmallHome = "ADMOB";
  public static String adNetworkAnSmallScroll = "ADMOB";
  public static String adNetworkAnExit = "ADMOB";
  public static String adNetworkAnMedium = "ADMOB";
  public static String adNativeProvider = "ADMOB";

  /**
   * Network strings for the asn* native slots. The same three native loaders write them.
   * showAdInView, showScrollBanners and showWelcomeBanners read them for "asnCommon", "asnScroll"
   * and "asnWelcome".
   */
  public static String adNetworkAsnHome = "ADMOB";
  public static String adNetworkAsnCommon = "ADMOB";
  public static String adNetworkAsnExit = "ADMOB";
  public static String adNetworkAsnScroll = "ADMOB";
  public static String adNetworkAsnWelcome = "ADMOB";

  /**
   * Network strings for the rewarded keys "arvRemoveTag", "arvTemplates" and "arvCommon". The
   * AppLovin, Unity, AdColony and InMobi rewarded loaders write them. The AdMob loader
   * loadRewardedAd does not.
   */
  public static String adNetworkArvRemoveTag = "ADMOB";
  public static String adNetworkArvTemplates = "ADMOB";
  public static String adNetworkArvCommon = "ADMOB";

  /**
   * Second link of the interstitial chain after AdMob. It records "FB" for the slot, builds a
   * Facebook interstitial for unitId and stores it in the slot's ai*Ad field only once it loads. A
   * null or empty unitId, or any onError, passes the same slot key to loadAppLovinInterstitial.
   * Dismissal is forwarded to the static interstitialShowListener, so the listener set at show
   * time receives it whichever loaded ad is on screen.
   */
  public static void loadFacebookInterstitial(final Activity activity, String unitId, final String weightageCode) {
    if (weightageCode.equals("aiSplash")) {
    }
    if (weightageCode.equals("aiWelcome")) {
      interstitialWelcomeNetwork = "FB";
    }
    if (weightageCode.equals("aiCommon")) {
      commonAdNetwork = "FB";
    }
    if (weightageCode.equals("aiExit")) {
      exitAdNetwork = "FB";
    }
    if (weightageCode.equals("aiLogin")) {
      homeAdNetwork = "FB";
    }
    // A null or empty unit id skips Facebook entirely. The AppLovin id comes from the
    // "applovin_interstitial" preference, and the slot key travels on unchanged.
    if (unitId == null || unitId.equals("")) {
      loadAppLovinInterstitial(activity, MyApp.getPref("applovin_interstitial"), weightageCode);
    } else {
      // facebookInterstitialPending holds the ad being requested. onAdLoaded reads this field, not
      // its Ad argument, when it fills the slot.
      facebookInterstitialPending = new com.facebook.ads.InterstitialAd(activity, unitId);
      com.facebook.ads.InterstitialAdListener listener = new com.facebook.ads.InterstitialAdListener() {
        @Override
        public void onInterstitialDismissed(Ad ad) {
          // interstitialShowListener stays null until one of the Facebook show methods sets it.
          // The check keeps a dismissal from throwing in that state.
          if (interstitialShowListener != null) {
            interstitialShowListener.onInterstitialDismissed(ad);
          }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
          adError.getErrorMessage();
          // Any load error moves the same slot key down the chain. AppLovin then records its own
          // name in the slot's network string, replacing "FB".
          loadAppLovinInterstitial(activity, MyApp.getPref("applovin_interstitial"), weightageCode);
        }

        @Override
        public void onAdLoaded(Ad ad) {
          // Only the six listed keys store the ad. Any other key loads an interstitial but leaves
          // every slot field unchanged.
          if (weightageCode.equals("aiSplash")) {
            aiSplashAd = facebookInterstitialPending;
          } else if (weightageCode.equals("aiWelcome")) {
            aiWelcomeAd = facebookInterstitialPending;
          } else if (weightageCode.equals("aiCommon")) {
            aiCommonAd = facebookInterstitialPending;
          } else if (weightageCode.equals("aiExit")) {
            aiExitAd = facebookInterstitialPending;
          } else if (weightageCode.equals("aiLogin")) {
            aiLoginAd = facebookInterstitialPending;
          } else if (weightageCode.equals("aiPlus")) {
            aiPlusAd = facebookInterstitialPending;
          }
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
      };

      // The listener travels inside the load config built from the ad itself, so it is in place
      // before the request starts.
      facebookInterstitialPending.loadAd(facebookInterstitialPending.buildLoadAdConfig().withAdListener(listener).build());
    }
  }

  // Moves the loaded AdColony banner into the given container and hides the placeholder text
  public static void showAdColonyBanner(FrameLayout layout, TextView placeholder) {
    // The placeholder is shown first and hidden again only when a banner is attached. With no
    // loaded banner, the container stays visible and empty with the placeholder text showing.
    placeholder.setVisibility(View.VISIBLE);
    layout.setVisibility(View.VISIBLE);
    // Old children are cleared so each call leaves at most this one banner in the container.
    if (layout.getChildCount() > 0) {
      layout.removeAllViews();
    }
    View banner = adColonyLoadedBanner;
    if (banner != null) {
      // An Android view can have only one parent. addView throws IllegalStateException for a view
      // that still has one, so the banner is detached from any earlier container first.
      if (banner.getParent() != null) {
        ((ViewGroup) adColonyLoadedBanner.getParent()).removeView(adColonyLoadedBanner);
      }
      adColonyLoadedBanner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
      layout.addView(adColonyLoadedBanner);
      // Clearing the field makes the banner one-shot. A second call finds null and leaves the
      // container empty until loadAdColonyMediumBanner fills adColonyLoadedBanner again.
      adColonyLoadedBanner = null;
      placeholder.setVisibility(View.GONE);
    }
  }

  // Native Banner Layout add on
  public static void loadFacebookNativeAd(final Activity activity, String unitId, final String weightageCode) {
    // Native link after AdMob. It records "FB" in the key's network string, then requests a
    // Facebook native ad, and an empty id or onError falls through to loadMaxNativeAd. Unlike the
    // interstitial, the request object is put into its slot right after loadAd is called, before
    // any callback. showFacebookNativeAd therefore checks isAdLoaded.
    if (weightageCode.equals("anWelcome")) {
      adNetworkAnWelcome = "FB";
    }
    if (weightageCode.equals("anScroll")) {
    }
    if (weightageCode.equals("anExit")) {
      adNetworkAnExit = "FB";
    }
    if (weightageCode.equals("anMenu")) {
    }
    if (weightageCode.equals("anMedium")) {
      adNetworkAnMedium = "FB";
    }
    if (weightageCode.equals("anBanner")) {
      adNativeProvider = "FB";
    }
    if (weightageCode.equals("anBannerHome")) {
    }
    if (weightageCode.equals("anSmall")) {
      smallNativeProvider = "FB";
    }
    if (weightageCode.equals("anSmallHome")) {
      adNetworkAnSmallHome = "FB";
    }
    if (weightageCode.equals("anSmallScroll")) {
      adNetworkAnSmallScroll = "FB";
    }
    if (weightageCode.equals("anPopup")) {
      adNetworkAnPopup = "FB";
    }

    if (weightageCode.equals("asnHome")) {
      adNetworkAsnHome = "FB";
    }
    if (weightageCode.equals("asnCommon")) {
      adNetworkAsnCommon = "FB";
    }
    if (weightageCode.equals("asnExit")) {
      adNetworkAsnExit = "FB";
    }
    if (weightageCode.equals("asnScroll")) {
      adNetworkAsnScroll = "FB";
    }
    if (weightageCode.equals("asnWelcome")) {
      adNetworkAsnWelcome = "FB";
    }

    // An empty unit id hands the key straight to AppLovin with the "applovin_native" preference.
    // The Facebook network string set above is then overwritten by loadMaxNativeAd for keys that
    // have one.
    if (unitId == null || unitId.equals("")) {
      loadMaxNativeAd(activity, MyApp.getPref("applovin_native"), weightageCode);
    } else {
      // A new request object replaces facebookNativePending on every call with a non-empty id.
      facebookNativePending = new com.facebook.ads.NativeAd(activity, unitId);

      com.facebook.ads.NativeAdListener listener = new com.facebook.ads.NativeAdListener() {
        @Override
        public void onAdLoaded(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
          adError.getErrorMessage();
          loadMaxNativeAd(activity, MyApp.getPref("applovin_native"), weightageCode);
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }
      };

      // The listener comes with the load config, so onError for this request is what starts the
      // AppLovin fallback.
      facebookNativePending.loadAd(facebookNativePending.buildLoadAdConfig().withAdListener(listener).build());

      // The slot is filled immediately, so it can hold a request that later fails. In that case
      // onError also starts the AppLovin load for the same key, and both networks end up holding
      // something for it. Keys outside this list are requested but stored nowhere.
      if (weightageCode.equals("asnWelcome")) {
        asnWelcomeAd = facebookNativePending;
      } else if (weightageCode.equals("asnHome")) {
        asnHomeAd = facebookNativePending;
      } else if (weightageCode.equals("asnExit")) {
        asnExitAd = facebookNativePending;
      } else if (weightageCode.equals("asnCommon")) {
        asnCommonAd = facebookNativePending;
      } else if (weightageCode.equals("asnScroll")) {
        asnScrollAd = facebookNativePending;
      } else if (weightageCode.equals("anWelcome")) {
        anWelcomeAd = facebookNativePending;
      } else if (weightageCode.equals("anScroll")) {
        anScrollAd = facebookNativePending;
      } else if (weightageCode.equals("anPopup")) {
        anPopupAd = facebookNativePending;
      } else if (weightageCode.equals("anMenu")) {
        anMenuAd = facebookNativePending;
      } else if (weightageCode.equals("anSmall")) {
        anSmallAd = facebookNativePending;
      } else if (weightageCode.equals("anSmallHome")) {
        anSmallHomeAd = facebookNativePending;
      } else if (weightageCode.equals("anSmallScroll")) {
        anSmallScrollAd = facebookNativePending;
      } else if (weightageCode.equals("anExit")) {
        anExitAd = facebookNativePending;
      } else if (weightageCode.equals("anMedium")) {
        anMediumAd = facebookNativePending;
      } else if (weightageCode.equals("anBanner")) {
        anBannerAd = facebookNativePending;
      } else if (weightageCode.equals("anBannerHome")) {
        anBannerHomeAd = facebookNativePending;
      }
    }
  }

  /**
   * Converts density-independent pixels to device pixels by multiplying by the display density and
   * rounding to the nearest int. For example, 320 dp at density 2.75 gives 880 px, and 50 dp at
   * density 1.5 gives 75 px.
   */
  public static int dpToPx(Activity activity, int dp) {
    float density = activity.getResources().getDisplayMetrics().density;
    return Math.round((float) dp * density);
  }

  // 300x250 Facebook banner; falls back to AppLovin when no unit id is set or loading fails
  public static void loadFacebookBannerAd(final Activity activity, String unitId, final String weightageCode) {
    // Records "FB" for one 300x250 or inline adaptive key. The else-if chain changes exactly one
    // string, or none for any other key.
    if (weightageCode.equals("asbHome")) {
      adNetworkAsbHome = "FB";
    } else if (weightageCode.equals("asbCommon")) {
      adNetworkAsbCommon = "FB";
    } else if (weightageCode.equals("asbWelcome")) {
      adNetworkAsbWelcome = "FB";
    } else if (weightageCode.equals("asbExit")) {
      adNetworkAsbExit = "FB";
    } else if (weightageCode.equals("asbScroll")) {
      adNetworkAsbScroll = "FB";
    } else if (weightageCode.equals("aiaBanner")) {
      adNetworkAiaBanner = "FB";
    } else if (weightageCode.equals("aiaBannerHome")) {
      adNetworkAiaBannerHome = "FB";
    } else if (weightageCode.equals("aiaBannerScroll")) {
      adNetworkAiaBannerScroll = "FB";
    }
    if (unitId == null || unitId.equals("")) {
      loadAppLovinBanner(activity, MyApp.getPref("applovin_banner_300x250"), weightageCode);
    } else {
      // RECTANGLE_HEIGHT_250 is the Facebook 300x250 size, matching the other 300x250 networks in
      // this chain.
      AdSize adSize = AdSize.RECTANGLE_HEIGHT_250;
      AdView adView = new AdView(activity, unitId, adSize);
      // Set before loading and copied into the slot field further down in this same call.
      facebookBannerPending = adView;
      try {
        AdListener listener = new AdListener() {
          @Override
          public void onAdLoaded(Ad ad) {
          }

          @Override
          public void onError(Ad ad, AdError adError) {
            adError.getErrorMessage();
            adError.getErrorCode();
            loadAppLovinBanner(activity, MyApp.getPref("applovin_banner_300x250"), weightageCode);
          }

          @Override
          public void onAdClicked(Ad ad) {
          }

          @Override
          public void onLoggingImpression(Ad ad) {
          }
        };

        // The listener is passed with the load config, so onError for this view is the only path
        // to the AppLovin fallback.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());

        // The slot is filled as soon as loadAd returns, not on success. showBannerAdView later
        // skips a view whose isAdInvalidated is true. The three aia keys all share
        // asbCommonBannerAd with "asbCommon".
        if (weightageCode.equals("asbHome")) {
          asbHomeBannerAd = facebookBannerPending;
        } else if (weightageCode.equals("asbWelcome")) {
          asbWelcomeBannerAd = facebookBannerPending;
        } else if (weightageCode.equals("asbExit")) {
          asbExitBannerAd = facebookBannerPending;
        } else if (weightageCode.equals("asbCommon")) {
          asbCommonBannerAd = facebookBannerPending;
        } else if (weightageCode.equals("asbScroll")) {
          asbScrollBannerAd = facebookBannerPending;
        } else if (weightageCode.equals("aiaBanner")) {
          asbCommonBannerAd = facebookBannerPending;
        } else if (weightageCode.equals("aiaBannerHome")) {
          asbCommonBannerAd = facebookBannerPending;
        } else if (weightageCode.equals("aiaBannerScroll")) {
          asbCommonBannerAd = facebookBannerPending;
        }
      } catch (Exception e) {
        // An exception thrown while building the listener or starting the load is printed and
        // swallowed, and no fallback load is started for it.
        e.printStackTrace();
      }
    }
  }

  /**
   * Last link of the 320x50 banner chain. It records "INMOBI" for "abCommon" or "ab90", parses the
   * placement id as a long and loads a 320x50 InMobi banner. The banner reaches inMobiBanner only
   * from onAdLoadSucceeded. A failure starts no further load, and inMobiBanner keeps whatever it
   * held before. A non-numeric id makes Long.parseLong throw NumberFormatException out of this
   * method.
   */
  public static void loadInMobiBannerAd(final Activity activity, String adsProviderId, final String adCode) {
    if (adCode.equals("abHome")) {
    }
    if (adCode.equals("abCommon")) {
      adBannerProvider = "INMOBI";
    }
    if (adCode.equals("ab90")) {
      banner90Network = "INMOBI";
    }
    // A null or empty id loads nothing; the chain simply ends here.
    if (adsProviderId != null && !adsProviderId.equals("")) {
      long placeholderId = Long.parseLong(adsProviderId);
      inMobiBannerPending = new InMobiBanner(activity, placeholderId);
      // The requested ad size is 320x50 in dp. The layout size below matches it after conversion
      // to pixels.
      inMobiBannerPending.setBannerSize(320, 50);

      // The dp values become pixels through dpToPx. At density 3 this is 960x150 px.
      int widthInPixels = dpToPx(activity, 320);
      int heightInPixels = dpToPx(activity, 50);

      // The banner is centred horizontally when its FrameLayout parent is wider than 320 dp.
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthInPixels, heightInPixels, Gravity.CENTER_HORIZONTAL);
      inMobiBannerPending.setLayoutParams(layoutParams);

      inMobiBannerPending.setListener(new BannerAdEventListener() {
        @Override
        public void onAdLoadSucceeded(@NonNull InMobiBanner banner, @NonNull AdMetaInfo adMetaInfo) {
          super.onAdLoadSucceeded(banner, adMetaInfo);
          // Only a successful load becomes visible to showInMobiBanner. inMobiBannerPending keeps
          // the request view in the meantime.
          inMobiBanner = banner;
        }

        @Override
        public void onAdLoadFailed(@NonNull InMobiBanner banner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
          super.onAdLoadFailed(banner, inMobiAdRequestStatus);
        }

        @Override
        public void onAdFetchSuccessful(@NonNull InMobiBanner banner, @NonNull AdMetaInfo adMetaInfo) {
          super.onAdFetchSuccessful(banner, adMetaInfo);
        }

        @Override
        public void onAdFetchFailed(@NonNull InMobiBanner banner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
          super.onAdFetchFailed(banner, inMobiAdRequestStatus);
        }
      });
      // load starts the request. The listener above was attached first, so every result reaches
      // it.
      inMobiBannerPending.load();
    }
  }

  /**
   * Last link of the interstitial chain. It records "INMOBI" for the key and loads an InMobi
   * interstitial into inMobiInterstitial. The field is assigned when the request is built, not on
   * success, so showInMobiInterstitialThen and showInMobiInterstitialOrRun check isReady before
   * showing. No callback here starts another load, so the chain ends at InMobi.
   */
  public static void loadInMobiInterstitialAd(final Activity activity, String adsProviderId, final String adCode) {
    if (adCode.equals("aiSplash")) {
    }
    if (adCode.equals("aiWelcome")) {
      interstitialWelcomeNetwork = "INMOBI";
    }
    if (adCode.equals("aiCommon")) {
      commonAdNetwork = "INMOBI";
    }
    if (adCode.equals("aiExit")) {
      exitAdNetwork = "INMOBI";
    }
    if (adCode.equals("aiLogin")) {
      homeAdNetwork = "INMOBI";
    }

    // A null or empty id loads nothing and leaves inMobiInterstitial as it was, possibly holding
    // an earlier ad.
    if (adsProviderId != null && !adsProviderId.equals("")) {
      // The placement id must be decimal digits. Anything else throws NumberFormatException to the
      // caller, which for fallback calls is loadAdColonyInterstitial or its not-filled callback.
      long placeholderId = Long.parseLong(adsProviderId);
      // The listener is given to the constructor, so it covers load and display events for this
      // object until showInMobiInterstitialThen or showInMobiInterstitialOrRun replaces it with
      // setListener.
      inMobiInterstitial = new InMobiInterstitial(activity, placeholderId, new InterstitialAdEventListener() {

        @Override
        public void onAdFetchSuccessful(@NonNull InMobiInterstitial interstitial, @NonNull AdMetaInfo adMetaInfo) {
          adMetaInfo.getBid();
        }

        @Override
        public void onAdLoadSucceeded(@NonNull InMobiInterstitial interstitial, @NonNull AdMetaInfo adMetaInfo) {
          adMetaInfo.getBid();
        }

        @Override
        public void onAdLoadFailed(@NonNull InMobiInterstitial interstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
        }

        @Override
        public void onAdDisplayFailed(@NonNull InMobiInterstitial interstitial) {
        }

        @Override
        public void onAdWillDisplay(@NonNull InMobiInterstitial interstitial) {
        }

        @Override
        public void onAdDisplayed(@NonNull InMobiInterstitial interstitial, @NonNull AdMetaInfo adMetaInfo) {
        }

        @Override
        public void onAdDismissed(@NonNull InMobiInterstitial interstitial) {
        }

        @Override
        public void onUserLeftApplication(@NonNull InMobiInterstitial interstitial) {
        }

        @Override
        public void onAdClicked(@NonNull InMobiInterstitial interstitial, @NonNull Map<Object, Object> map) {
        }

        @Override
        public void onRewardsUnlocked(@NonNull InMobiInterstitial interstitial, @NonNull Map<Object, Object> rewards) {
        }

      });
      inMobiInterstitial.load();
    }
  }

    public static NativeAd admobNativeAdMain2;
    public static NativeAd admobNativeAdSlot7;
    public static NativeAd admobNativeAdSecond2;
    public static NativeAd admobNativeAdFourth;

    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialFirst;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialSecond;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialSlot3;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialFourth;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialFifth;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialSixth;
    /**
     * Inline adaptive AdMob banners by key, filled in loadAdMobBanner right after loadAd:
     * admobBannerHome for "aiaBannerHome", admobBannerAdSlot3 for "aiaBanner" and
     * admobBannerAdSlot5 for "aiaBannerScroll". showBanner reads them.
     */
    public static com.google.android.gms.ads.AdView admobBannerHome;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot3;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot5;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot13;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot14;

    /**
     * AppLovin native views by key. appLovinNativeAdView holds "anScroll" and maxNativeAdView
     * holds "anPopup". Both are set in onNativeAdLoaded of loadMaxNativeAd and read by
     * showApplovinNative.
     */
    public static MaxNativeAdView appLovinNativeAdView;
    public static MaxNativeAdView maxNativeAdView;

    /**
     * Unity 320x50 banner, assigned before loading in loadUnityBanner. showBannerInLayout attaches
     * it whatever the load outcome was.
     */
    public static BannerView unityBannerView;

    /**
     * AdColony small banner, set only when the request in loadAdColonyBanner fills.
     * showAdColonyView attaches it for the 320x50 slots and for the 300x250 slots alike.
     */
    public static AdColonyAdView adColonyBannerAd;
    public static AdColonyAdView adColonyBanner;
    /**
     * Replaced on every loadInMobiBanner call that has a non-empty id.
     */
    public static InMobiBanner inMobiBannerC;
    public static InMobiBanner inMobiBannerD;
    /**
     * inMobiNativeAd is the request built by loadInMobiNative. inMobiNative receives the ad only
     * in onAdLoadSucceeded, and showInMobiNative binds it after an isReady check, whatever key
     * asked for it.
     */
    public static InMobiNative inMobiNativeAd;
    public static InMobiNative inMobiNative;
    /**
     * Rewarded InMobi interstitial from loadInMobiInterstitial, assigned when the request is
     * built. showInMobiRewardInterstitial shows it only if isReady.
     */
    public static InMobiInterstitial inMobiInterstitialAd;
    public static String loginAdNetwork = "ADMOB";

    /**
     * Last link of the native chain. It records "INMOBI" for the key, then loads an InMobi native
     * ad. The placement id is parsed as a long, so a non-numeric value throws
     * NumberFormatException. A successful load replaces inMobiNative for every key alike, so all
     * native slots shown through showInMobiNative share the most recent InMobi ad. A failure
     * starts no further load.
     */
    public static void loadInMobiNative(Activity activity, String placementId, String type) {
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

        // A null or empty id ends the chain with no request, so inMobiNative keeps any earlier ad.
        if (placementId != null && !placementId.equals("")) {
            long id = Long.parseLong(placementId);
            inMobiNativeAd = new InMobiNative(activity, id, new NativeAdEventListener() {
                @Override
                public final void onAdLoadFailed(InMobiNative failedAd, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdLoadFailed(failedAd, inMobiAdRequestStatus);
                }

                @Override
                public final void onAdLoadSucceeded(InMobiNative loadedAd, AdMetaInfo adMetaInfo) {
                    super.onAdLoadSucceeded(loadedAd, adMetaInfo);
                    // The loaded object, not the request field, is published. A request that never
                    // succeeds leaves inMobiNative unchanged.
                    inMobiNative = loadedAd;
                }
            });
            inMobiNativeAd.setVideoEventListener(new VideoEventListener() {
                @Override
                public final void onAudioStateChanged(InMobiNative inMobiNative, boolean z) {
                    super.onAudioStateChanged(inMobiNative, z);
                }

                @Override
                public final void onVideoCompleted(InMobiNative inMobiNative) {
                    super.onVideoCompleted(inMobiNative);
                }

                @Override
                public final void onVideoSkipped(InMobiNative inMobiNative) {
                    super.onVideoSkipped(inMobiNative);
                }
            });
            // The video listener is attached before load, so it is in place for the ad's whole
            // lifetime.
            inMobiNativeAd.load();
        }
    }

    /**
     * Last link of the rewarded chain, reached from AdColony. It records "INMOBI" for the arv key
     * and loads an InMobi interstitial into inMobiInterstitialAd, which
     * showInMobiRewardInterstitial later shows. None of the callbacks starts another load.
     * onAdLoadSucceeded and onRewardsUnlocked are empty overrides.
     */
    public static void loadInMobiInterstitial(Activity activity, String placementId, String adUnitType) {
        if (adUnitType.equals("arvCommon")) {
            adNetworkArvCommon = "INMOBI";
        } else if (adUnitType.equals("arvRemoveTag")) {
            adNetworkArvRemoveTag = "INMOBI";
        } else if (adUnitType.equals("arvTemplates")) {
            adNetworkArvTemplates = "INMOBI";
        }

        // A null or empty id loads nothing, so inMobiInterstitialAd keeps whatever an earlier call
        // left there.
        if (placementId != null && !placementId.equals("")) {
            long id = Long.parseLong(placementId);
            // The id is parsed first, so a non-numeric placement throws before any field changes.
            inMobiInterstitialAd = new InMobiInterstitial(activity, id, new InterstitialAdEventListener() {
                @Override
                public final void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                    super.onAdDismissed(inMobiInterstitial);
                }

                @Override
                public final void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                    super.onAdDisplayFailed(inMobiInterstitial);
                }

                @Override
                public final void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                    super.onAdDisplayed(inMobiInterstitial);
                }

                @Override
                public final void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
                }

                @Override
                public final void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                    super.onUserLeftApplication(inMobiInterstitial);
                }

                @Override
                public final void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                }

                @Override
                public final void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                }

                @Override
                public final void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                    super.onAdReceived(inMobiInterstitial);
                }

                @Override
                public final void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                    super.onAdWillDisplay(inMobiInterstitial);
                }

                @Override
                public final void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
                }
            });
            // load starts the request. showInMobiRewardInterstitial later replaces this listener
            // with its own before showing.
            inMobiInterstitialAd.load();
        }
    }

    /**
     * Last link of the 300x250 chain, after the AdColony medium banner. It records "INMOBI" for
     * asb and aia keys and loads a 320x250 InMobi banner with auto refresh off. The request view
     * goes to inMobiBannerC, and a success fills inMobiBannerSecond, which showInMobiBannerSecond
     * reads. A failure starts no further load.
     */
    public static void loadInMobiBanner(Activity activity, String placementId, String adUnitType) {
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

        // A null or empty id ends the chain here with no request.
        if (placementId != null && !placementId.equals("")) {
            long id = Long.parseLong(placementId);
            inMobiBannerC = new InMobiBanner(activity, id);
            // Requests 320x250 and sizes the view to match in dp. With auto refresh off, the SDK
            // does not rotate the banner on its own.
            inMobiBannerC.setBannerSize(320, 250);
            inMobiBannerC.setEnableAutoRefresh(false);
            int widthPx = dpToPx(activity, 320);
            int heightPx = dpToPx(activity, 250);
            // Gravity value 1 is Gravity.CENTER_HORIZONTAL, so the 320x250 box centres across a
            // wider FrameLayout. At density 2 the box is 640x500 px.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx, 1);
            inMobiBannerC.setLayoutParams(params);
            inMobiBannerC.setListener(new BannerAdEventListener() {
                @Override
                public final void onAdDismissed(InMobiBanner inMobiBanner) {
                    super.onAdDismissed(inMobiBanner);
                }

                @Override
                public final void onAdDisplayed(InMobiBanner inMobiBanner) {
                    super.onAdDisplayed(inMobiBanner);
                }

                @Override
                public final void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdFetchFailed(inMobiBanner, inMobiAdRequestStatus);
                }

                @Override
                public final void onAdLoadSucceeded(InMobiBanner loadedBanner, AdMetaInfo adMetaInfo) {
                    super.onAdLoadSucceeded(loadedBanner, adMetaInfo);
                    // inMobiBannerC is the request view and is assigned before loading.
                    // inMobiBannerSecond receives it only on success, so read it to know a banner
                    // actually filled.
                    inMobiBannerSecond = loadedBanner;
                }

                @Override
                public final void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                    super.onRewardsUnlocked(inMobiBanner, map);
                }

                @Override
                public final void onUserLeftApplication(InMobiBanner inMobiBanner) {
                    super.onUserLeftApplication(inMobiBanner);
                }
            });
            // The listener was set before load, so a success always reaches inMobiBannerSecond.
            inMobiBannerC.load();
        }
    }

    /**
     * Loads an inline adaptive AdMob banner 320 dp wide for an aia key and stores it under that
     * key as soon as loadAd is called. A null or empty id, or a later onAdFailedToLoad, passes the
     * key to loadMrecAd with the "applovin_banner_300x250" preference. The shared admobBanner
     * field is replaced on every call with an id.
     */
    public static void loadAdMobBanner(Activity activity, String adUnitId, String adUnitType) {
        if (adUnitId != null && !adUnitId.equals("")) {
            admobBanner = new com.google.android.gms.ads.AdView(activity);
            admobBanner.setAdUnitId(adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Inline adaptive size: the width is fixed at 320 dp and the SDK picks the height for
            // the current orientation.
            com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, 320);
            admobBanner.setAdSize(adSize);
            admobBanner.loadAd(adRequest);

            if (admobBanner != null) {
                admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        loadAdError.getCode();
                        // Failure continues the aia chain with AppLovin's MREC, then AdColony
                        // medium and InMobi 300x250 after it.
                        loadMrecAd(activity, MyApp.getPref("applovin_banner_300x250"), adUnitType);
                    }

                    @Override
                    public final void onAdLoaded() {
                        super.onAdLoaded();
                    }
                });
                // Slot assignment happens before the load result is known, so showBanner can
                // attach a banner that later fails. On failure the listener calls the AppLovin
                // fallback without clearing the slot.
                if (adUnitType.equals("aiaBanner")) {
                    admobBannerAdSlot3 = admobBanner;
                } else if (adUnitType.equals("aiaBannerHome")) {
                    admobBannerHome = admobBanner;
                } else if (adUnitType.equals("aiaBannerScroll")) {
                    admobBannerAdSlot5 = admobBanner;
                }

            }
        } else {
            // A null or empty AdMob id goes straight to AppLovin and leaves the aia fields
            // untouched.
            loadMrecAd(activity, MyApp.getPref("applovin_banner_300x250"), adUnitType);
        }
    }


    /**
     * 320x50 banner link after AppLovin. It records "UNITY" for "abCommon" or "ab90" and loads a
     * Unity banner into unityBannerView. An empty id or onBannerFailedToLoad passes the key to
     * loadAdColonyBanner with the "adcolony_banner" preference. unityBannerView is assigned before
     * the result, so showBannerInLayout can attach a view whose load failed.
     */
    public static void loadUnityBanner(Activity activity, String placementId, String adUnitType) {
        if (adUnitType.equals("abHome")) {

        } else if (adUnitType.equals("abCommon")) {
            adBannerProvider = "UNITY";
        } else if (adUnitType.equals("ab90")) {
            banner90Network = "UNITY";
        }

        if (placementId != null && !placementId.equals("")) {
            // UnityBannerSize is in dp. 320x50 matches the other networks in this chain.
            unityBannerView = new BannerView(activity, placementId, new UnityBannerSize(320, 50));
            unityBannerView.setListener(new BannerView.IListener() {
                @Override
                public final void onBannerClick(BannerView bannerView) {
                }

                @Override
                public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                    // Failure continues the 320x50 chain with AdColony and then InMobi.
                    loadAdColonyBanner(activity, MyApp.getPref("adcolony_banner"), adUnitType);

                }

                @Override
                public final void onBannerLeftApplication(BannerView bannerView) {

                }

                @Override
                public final void onBannerLoaded(BannerView bannerView) {

                }
            });
            BannerView bannerView = unityBannerView;
            // -2 is WRAP_CONTENT for both sides, and the banner centres inside a larger
            // FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
            bannerView.setLayoutParams(params);
            // The listener was set first, so a load failure always reaches the AdColony fallback.
            unityBannerView.load();
        } else {
            loadAdColonyBanner(activity, MyApp.getPref("adcolony_banner"), adUnitType);
        }
    }

    /**
     * Interstitial link after AppLovin. It records "UNITY" for the key and asks Unity Ads to load
     * placementId. Nothing is stored on success; showUnityAdThenStart later shows by placement id,
     * read from the "unity_interstitial" preference. A failure or an empty id moves the key to
     * loadAdColonyInterstitial.
     */
    public static void loadUnityInterstitial(Activity activity, String placementId, String adUnitType) {
        if (adUnitType.equals("aiSplash")) {

        } else if (adUnitType.equals("aiWelcome")) {
            interstitialWelcomeNetwork = "UNITY";
        } else if (adUnitType.equals("aiCommon")) {
            commonAdNetwork = "UNITY";
        } else if (adUnitType.equals("aiExit")) {
            exitAdNetwork = "UNITY";
        } else if (adUnitType.equals("aiLogin")) {
            homeAdNetwork = "UNITY";
        }

        if (placementId != null && !placementId.equals("")) {
            // Unity loads by placement id alone. A later successful load of the same placement is
            // what showUnityAdThenStart relies on.
            UnityAds.load(placementId, new IUnityAdsLoadListener() {
                @Override
                public final void onUnityAdsAdLoaded(String str) {

                }

                @Override
                public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
                    // Failure continues with AdColony and then InMobi, each with its own
                    // preference.
                    loadAdColonyInterstitial(activity, MyApp.getPref("adcolony_interstitial"), adUnitType);

                }
            });
        } else {
            loadAdColonyInterstitial(activity, MyApp.getPref("adcolony_interstitial"), adUnitType);
        }
    }

    /**
     * Rewarded link after AppLovin. It records "UNITY" for the arv key and asks Unity Ads to load
     * the placement. showUnityRewardAd later shows by the "unity_reward_social" preference, so
     * nothing is stored here. A failure or an empty id moves on to loadAdColonyRewardInterstitial.
     */
    public static void loadUnityReward(Activity activity, String placementId, String adUnitType) {
        if (adUnitType.equals("arvCommon")) {
            adNetworkArvCommon = "UNITY";
        } else if (adUnitType.equals("arvRemoveTag")) {
            adNetworkArvRemoveTag = "UNITY";
        } else if (adUnitType.equals("arvTemplates")) {
            adNetworkArvTemplates = "UNITY";
        }

        if (placementId != null && !placementId.equals("")) {
            UnityAds.load(placementId, new IUnityAdsLoadListener() {
                @Override
                public final void onUnityAdsAdLoaded(String str) {

                }

                @Override
                public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
                    // Failure continues the rewarded chain with AdColony, then InMobi.
                    loadAdColonyRewardInterstitial(activity, MyApp.getPref("adcolony_reward"), adUnitType);

                }
            });
        } else {
            loadAdColonyRewardInterstitial(activity, MyApp.getPref("adcolony_reward"), adUnitType);
        }
    }

    /**
     * 320x50 banner link after Unity. It records "ADCOLONY" for "abCommon" or "ab90" and requests
     * a BANNER-size AdColony view. A fill is stored in adColonyBannerAd, which showAdColonyView
     * attaches. No fill or an empty id moves on to loadInMobiBannerAd with the "inmobi_banner"
     * preference.
     */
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
                    // Each fill replaces the previous small banner. The earlier view is simply
                    // dropped from the field.
                    adColonyBannerAd = adColonyAdView;
                }

                @Override
                public final void onRequestNotFilled(AdColonyZone adColonyZone) {
                    super.onRequestNotFilled(adColonyZone);
                    // No fill continues to InMobi, the final link, with the same key.
                    loadInMobiBannerAd(activity, MyApp.getPref("inmobi_banner"), adUnitType);

                }
            }, AdColonyAdSize.BANNER, new AdColonyAdOptions());
        } else {
            loadInMobiBannerAd(activity, MyApp.getPref("inmobi_banner"), adUnitType);
        }
    }

    /**
     * 300x250 link after the AppLovin MREC. It records "ADCOLONY" for asb or aia keys and requests
     * a MEDIUM_RECTANGLE view. No fill or an empty id continues with loadInMobiBanner and the
     * "inmobi_banner_300x250" preference. showAdColonyBanner, not showAdColonyView, is the method
     * that reads the medium view.
     */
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

        // The zone id is passed to AdColony as a string; nothing is parsed here, unlike the InMobi
        // links.
        if (zoneId != null && !zoneId.equals("")) {
            AdColony.requestAdView(zoneId, new AdColonyAdViewListener() {
                @Override
                public final void onRequestFilled(AdColonyAdView adColonyAdView) {
                    // The medium-rectangle view is stored separately from the small banner, in
                    // adColonyLoadedBanner. A new fill overwrites it.
                    adColonyLoadedBanner = adColonyAdView;
                }

                @Override
                public final void onRequestNotFilled(AdColonyZone adColonyZone) {
                    super.onRequestNotFilled(adColonyZone);
                    adColonyZone.getZoneType();
                    // No fill hands the same key to InMobi's 320x250 banner, the last link for
                    // these slots.
                    loadInMobiBanner(activity, MyApp.getPref("inmobi_banner_300x250"), adUnitType);

                }
            }, AdColonyAdSize.MEDIUM_RECTANGLE, new AdColonyAdOptions());
        } else {
            loadInMobiBanner(activity, MyApp.getPref("inmobi_banner_300x250"), adUnitType);
        }
    }


    /**
     * AdMob native ads for the an* keys, read by showNativeAd to pick currentNativeAd.
     */
    public static NativeAd anMenuNativeAd;
    public static NativeAd anSmallNativeAd;
    public static NativeAd anSmallHomeNativeAd;
    public static NativeAd anSmallScrollNativeAd;
    public static NativeAd anExitNativeAd;
    public static NativeAd anMediumNativeAd;
    public static NativeAd anBannerNativeAd;
    public static NativeAd anBannerHomeNativeAd;
    /**
     * Last AdMob interstitial chosen by showInterstitialAd or showInterstitialWithCallback. It is
     * never cleared, so it can be shown again for a slot whose own field is null.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd currentAdmobInterstitialAd;
    /**
     * AdMob interstitials per ai key. loadInterstitial sets them in onAdLoaded and sets them back
     * to null in onAdFailedToLoad.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiSplashInterstitialAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiWelcomeInterstitialAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiCommonInterstitialAd;
    /**
     * AppLovin 320x50 banner shown by showMaxBannerAd. loadAppLovinBanner copies its view here
     * only after onAdLoaded.
     */
    public static MaxAdView maxBannerAdView;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiExitInterstitialAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiLoginInterstitialAd;
    /**
     * Set from appLovinInterstitialAd in its onAdLoaded. showMaxInterstitialAd and
     * showMaxInterstitialAdWithCallback check isReady before showing.
     */
    public static MaxInterstitialAd maxInterstitialAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiPlusInterstitialAd;
    public static RewardedAd rewardedAd;
    /**
     * Last AdMob rewarded ad chosen by showRewardedAd. It is kept after showing, so the same
     * object is used again when a slot's own field is null.
     */
    public static RewardedAd currentRewardedAd;
    /**
     * AdMob rewarded ads per arv key, written in onAdLoaded of loadRewardedAd and never cleared by
     * the methods here.
     */
    public static RewardedAd arvCommonRewardedAd;
    public static RewardedAd arvTemplatesRewardedAd;
    public static RewardedAd arvRemoveTagRewardedAd;
    public static RewardedInterstitialAd rewardedInterstitialAd;
    public static RewardedInterstitialAd rewardedInterstitialAdSecond;
    public static RewardedInterstitialAd rewardedInterstitialAdThird;
    public static RewardedInterstitialAd rewardedInterstitialAdFourth;
    public static AdView facebookBannerAd;
    public static AdView facebookBannerAdSecond;
    public static com.google.android.gms.ads.AdView adMobBannerAd;
    public static AdView facebookBannerAdThird;
    public static AdView facebookBannerAdFourth;
    /**
     * Banner chosen by showAdmobBanner. It keeps pointing at the last one shown when the slot's
     * field is null.
     */
    public static com.google.android.gms.ads.AdView currentBannerAd;
    /**
     * AdMob 320x50 banners per ab key from loadAdMobBanner2, assigned right after loadAd and
     * before the result.
     */
    public static com.google.android.gms.ads.AdView abHomeBannerAdAdmob;
    public static com.google.android.gms.ads.AdView abCommonBannerAdAdmob;
    public static com.google.android.gms.ads.AdView ab90BannerAdAdmob;
    /**
     * Banner chosen by showSmartBannerAd from the asb*BannerAdAdmob fields, kept between calls.
     */
    public static com.google.android.gms.ads.AdView currentSmartBannerAd;
    /**
     * AdColony interstitial from onRequestFilled in loadAdColonyInterstitial, shown by
     * showAdColonyInterstitial.
     */
    public static AdColonyInterstitial adColonyInterstitial;
    /**
     * AdMob 300x250 banners per asb key, set by loadAdMobBanner300x250 once loadAd has been
     * called.
     */
    public static com.google.android.gms.ads.AdView asbHomeBannerAdAdmob;
    /**
     * AdColony rewarded interstitial from loadAdColonyRewardInterstitial, shown by
     * showAdColonyRewarded.
     */
    public static AdColonyInterstitial adColonyRewardedInterstitial;
    public static com.google.android.gms.ads.AdView asbWelcomeBannerAdAdmob;
    public static com.google.android.gms.ads.AdView asbExitBannerAdAdmob;
    /**
     * Read by showInMobiBannerSecond for every 300x250 and inline slot whose network string is
     * "INMOBI".
     */
    public static InMobiBanner inMobiBannerSecond;
    public static com.google.android.gms.ads.AdView asbCommonBannerAdAdmob;
    public static InMobiBanner inMobiBannerThird;
    public static com.google.android.gms.ads.AdView asbScrollBannerAdAdmob;
    public static InMobiBanner inMobiBannerFourth;
    /**
     * Native ad chosen by showNativeAd. It holds the last one bound when the slot's field is null.
     */
    public static NativeAd currentNativeAd;
    public static NativeAd asnWelcomeNativeAd;
    public static NativeAd asnHomeNativeAd;
    public static NativeAd asnExitNativeAd;
    public static InMobiInterstitial inMobiInterstitialSecond;
    public static NativeAd asnCommonNativeAd;
    public static NativeAd asnScrollNativeAd;
    public static NativeAd anWelcomeNativeAd;
    public static NativeAd anScrollNativeAd;
    public static NativeAd anPopupNativeAd;
    public static Boolean adFlag = Boolean.FALSE;
    public static String bannerAdNetwork = "ADMOB";
    public static String interstitialAdNetwork = "ADMOB";
    public static String nativeAdNetwork = "ADMOB";
    public static String rewardedAdNetwork = "ADMOB";

    /**
     * Builds a non-cancelable dialog from premium_template_layout showing the given message. The
     * close icon gets a DialogCancelListener and the no-thanks text a DialogDismissListener, each
     * built from the dialog. The watch-video row gets a RewardClickListener with the activity,
     * both flags, the intent and the dialog. The dialog is not shown for an activity that is
     * finishing.
     */
    public static void showPremiumTemplateDialog(Activity activity, Boolean startNext, Boolean finishCurrent, Intent intent, String message) {
        Dialog dialog = new Dialog(activity, com.lansatia.applock.R.style.DialogFragment);
        dialog.setCanceledOnTouchOutside(false);
        // Feature id 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView on
        // the next line, or the call throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(com.lansatia.applock.R.layout.premium_template_layout);
        // The animation style is written into the window attributes before show, so it applies to
        // the first appearance.
        dialog.getWindow().getAttributes().windowAnimations = com.lansatia.applock.R.style.DialogAnimation;
        TextView textView = dialog.findViewById(com.lansatia.applock.R.id.text_premium);
        TextView headerView = dialog.findViewById(com.lansatia.applock.R.id.header_premium);
        TextView noThanksView = dialog.findViewById(com.lansatia.applock.R.id.tv_no_thanks);
        headerView.setText(activity.getResources().getString(com.lansatia.applock.R.string.premium_templates));
        textView.setText(message);
        ImageView closeView = dialog.findViewById(com.lansatia.applock.R.id.ic_close);
        RelativeLayout watchVideoView = dialog.findViewById(com.lansatia.applock.R.id.watchVideo);
        // The three listeners hold the dialog, and RewardClickListener also holds the navigation
        // arguments. What happens on each tap is decided there.
        closeView.setOnClickListener(new DialogCancelListener(dialog));
        noThanksView.setOnClickListener(new DialogDismissListener(dialog));
        watchVideoView.setOnClickListener(new RewardClickListener(activity, startNext, finishCurrent, intent, dialog));
        // setCancelable(false) makes the back key leave the dialog open, and the outside-touch
        // flag is set again to the same false value.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // A finishing activity gets no dialog, so the watch-video path and its navigation never
        // start for it.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows the stored AdColony interstitial and leaves navigation to
     * AdColonyInterstitialLaunchListener. With none stored it navigates directly under the rule
     * used by every interstitial show method here. startNext true starts the intent, and
     * finishCurrent true then also finishes the activity; startNext false only finishes it.
     */
    public static void showAdColonyInterstitial(Activity activity, Intent intent, Boolean startNext, Boolean finishCurrent) {
        AdColonyInterstitial interstitial = AdHelper.adColonyInterstitial;
        if (interstitial != null) {
            // The listener is set before show, so it receives every callback of this display
            // together with the navigation arguments.
            interstitial.setListener(new AdColonyInterstitialLaunchListener(activity, intent, startNext, finishCurrent));
            AdHelper.adColonyInterstitial.show();
        } else if (startNext) {
            activity.startActivity(intent);
            if (finishCurrent) {
                activity.finish();
            }
        } else {
            // startNext false means the caller only wants to leave this screen.
            activity.finish();
        }
    }

    /**
     * Shows the AdColony rewarded interstitial, passing resultCode and intent to
     * AdColonyRewardedLaunchListener. With nothing stored it does nothing at all, so the caller
     * gets neither navigation nor a result.
     */
    public static void showAdColonyRewarded(int resultCode, Activity activity, Intent intent) {
        if (adColonyRewardedInterstitial != null) {
            // The global reward listener is replaced by a NoOpAdListener before each show, so
            // reward events go to that object rather than to code here.
            AdColony.setRewardListener(new NoOpAdListener());
            adColonyRewardedInterstitial.setListener(new AdColonyRewardedLaunchListener(activity, intent, resultCode));
            adColonyRewardedInterstitial.show();
        }
    }

    /**
     * Places the AdMob 320x50 banner for an ab key into layout. It clears old children, moves the
     * banner out of any earlier parent and sets an AdViewVisibilityListener built from the label
     * and layout. The label is made visible at the start and INVISIBLE at the end, so it keeps its
     * space. The banner is attached whether or not its load has finished.
     */
    public static void showAdmobBanner(FrameLayout layout, TextView view, String placement) {
        view.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        // Only the child views are removed. The layout itself stays visible even if no banner is
        // found.
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        // Use the banner preloaded for this placement, otherwise keep the last one
        if (placement.equals("abHome") && abHomeBannerAdAdmob != null) {
            currentBannerAd = abHomeBannerAdAdmob;
        } else if (placement.equals("abCommon") && abCommonBannerAdAdmob != null) {
            currentBannerAd = abCommonBannerAdAdmob;
        } else if (placement.equals("ab90")) {
            if (ab90BannerAdAdmob != null) {
                currentBannerAd = ab90BannerAdAdmob;
            }
        }
        if (currentBannerAd != null) {
            // Banners are shared statics that may still sit in another screen's container.
            // Removing them from that container first lets addView succeed.
            if (currentBannerAd.getParent() != null) {
                ((ViewGroup) currentBannerAd.getParent()).removeView(currentBannerAd);
            }
            layout.addView(currentBannerAd);
            // The listener is replaced on each show, so it always refers to the label and layout
            // of the latest screen.
            currentBannerAd.setAdListener(new AdViewVisibilityListener(view, layout));
        }
        // The label stays INVISIBLE even when no banner was attached, leaving the layout visible
        // with an empty area.
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the AdMob interstitial for placement, or runs the same fallback navigation as
     * showAdColonyInterstitial. For example, "aiExit" with aiExitInterstitialAd null shows
     * whatever currentAdmobInterstitialAd held from an earlier placement.
     */
    public static void showInterstitialAd(Activity activity, Intent intent, Boolean startNext, Boolean finishCurrent, String placement) {
        // Use the interstitial preloaded for this placement, otherwise keep the last one
        if (placement.equals("aiSplash") && aiSplashInterstitialAd != null) {
            currentAdmobInterstitialAd = aiSplashInterstitialAd;
        } else if (placement.equals("aiWelcome") && aiWelcomeInterstitialAd != null) {
            currentAdmobInterstitialAd = aiWelcomeInterstitialAd;
        } else if (placement.equals("aiCommon") && aiCommonInterstitialAd != null) {
            currentAdmobInterstitialAd = aiCommonInterstitialAd;
        } else if (placement.equals("aiExit") && aiExitInterstitialAd != null) {
            currentAdmobInterstitialAd = aiExitInterstitialAd;
        } else if (placement.equals("aiLogin") && aiLoginInterstitialAd != null) {
            currentAdmobInterstitialAd = aiLoginInterstitialAd;
        } else if (placement.equals("aiPlus")) {
            if (aiPlusInterstitialAd != null) {
                currentAdmobInterstitialAd = aiPlusInterstitialAd;
            }
        }
        // The local copy is checked for null. The show call reads the static field, which nothing
        // between the two lines changes.
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = currentAdmobInterstitialAd;
        if (interstitialAd != null) {
            // The callback is attached before show, so every full-screen event of this display
            // reaches FullScreenLaunchCallback, which is built with the same activity, intent and
            // flags.
            interstitialAd.setFullScreenContentCallback(new FullScreenLaunchCallback(activity, intent, startNext, finishCurrent));
            currentAdmobInterstitialAd.show(activity);
        } else if (startNext) {
            activity.startActivity(intent);
            if (finishCurrent) {
                activity.finish();
            }
        } else {
            // startNext false with no ad simply closes the current activity.
            activity.finish();
        }
    }

    /**
     * Callback form of showInterstitialAd. It picks the AdMob interstitial the same way and shows
     * it, calling callback.onComplete when the ad is dismissed or fails to show. With no ad,
     * onComplete runs right away. So onComplete can run before this method returns or long after,
     * depending on whether an ad was shown.
     */
    public static void showInterstitialWithCallback(Activity activity, AdCallback callback, String placement) {
        // Use the interstitial preloaded for this placement, otherwise keep the last one
        if (placement.equals("aiSplash") && aiSplashInterstitialAd != null) {
            currentAdmobInterstitialAd = aiSplashInterstitialAd;
        } else if (placement.equals("aiWelcome") && aiWelcomeInterstitialAd != null) {
            currentAdmobInterstitialAd = aiWelcomeInterstitialAd;
        } else if (placement.equals("aiCommon") && aiCommonInterstitialAd != null) {
            currentAdmobInterstitialAd = aiCommonInterstitialAd;
        } else if (placement.equals("aiExit") && aiExitInterstitialAd != null) {
            currentAdmobInterstitialAd = aiExitInterstitialAd;
        } else if (placement.equals("aiLogin") && aiLoginInterstitialAd != null) {
            currentAdmobInterstitialAd = aiLoginInterstitialAd;
        } else if (placement.equals("aiPlus")) {
            if (aiPlusInterstitialAd != null) {
                currentAdmobInterstitialAd = aiPlusInterstitialAd;
            }
        }
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = currentAdmobInterstitialAd;
        if (interstitialAd != null) {
            // A new anonymous callback replaces any earlier one on the same ad object, so only
            // this call's callback is notified.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    com.google.android.gms.ads.AdView bannerAd = AdHelper.adMobBannerAd;
                    // Dismissal and show failure both end in onComplete, so the caller continues
                    // whether or not the ad was actually seen.
                    callback.onComplete();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                    super.onAdFailedToShowFullScreenContent(error);
                    error.getCode();
                    com.google.android.gms.ads.AdView bannerAd = AdHelper.adMobBannerAd;
                    callback.onComplete();
                }

                @Override
                public final void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            currentAdmobInterstitialAd.show(activity);
        } else {
            // Without an ad the continuation runs synchronously, inside this call.
            callback.onComplete();
        }
    }

    /**
     * Binds the AdMob native ad for a placement into layout. The small placements (anMenu,
     * anSmall, anSmallHome, anSmallScroll, anScroll, anMedium) inflate layout_native_ads_small and
     * bind with an icon but no media view. anBanner and anBannerHome inflate
     * layout_native_ads_banner and bind media. Every other placement uses layout_native_ads. Each
     * call inflates a fresh view around the NativeAd object, and the label ends GONE even if
     * nothing was bound.
     */
    public static void showNativeAd(Activity activity, FrameLayout layout, TextView view, String placement) {
        view.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        // Use the native ad preloaded for this placement, otherwise keep the last one
        if (placement.equals("asnWelcome") && asnWelcomeNativeAd != null) {
            currentNativeAd = asnWelcomeNativeAd;
        } else if (placement.equals("asnHome") && asnHomeNativeAd != null) {
            currentNativeAd = asnHomeNativeAd;
        } else if (placement.equals("asnExit") && asnExitNativeAd != null) {
            currentNativeAd = asnExitNativeAd;
        } else if (placement.equals("asnCommon") && asnCommonNativeAd != null) {
            currentNativeAd = asnCommonNativeAd;
        } else if (placement.equals("asnScroll") && asnScrollNativeAd != null) {
            currentNativeAd = asnScrollNativeAd;
        } else if (placement.equals("anWelcome") && anWelcomeNativeAd != null) {
            currentNativeAd = anWelcomeNativeAd;
        } else if (placement.equals("anScroll") && anScrollNativeAd != null) {
            currentNativeAd = anScrollNativeAd;
        } else if (placement.equals("anPopup") && anPopupNativeAd != null) {
            currentNativeAd = anPopupNativeAd;
        } else if (placement.equals("anMenu") && anMenuNativeAd != null) {
            currentNativeAd = anMenuNativeAd;
        } else if (placement.equals("anSmall") && anSmallNativeAd != null) {
            currentNativeAd = anSmallNativeAd;
        } else if (placement.equals("anSmallHome") && anSmallHomeNativeAd != null) {
            currentNativeAd = anSmallHomeNativeAd;
        } else if (placement.equals("anSmallScroll") && anSmallScrollNativeAd != null) {
            currentNativeAd = anSmallScrollNativeAd;
        } else if (placement.equals("anExit") && anExitNativeAd != null) {
            currentNativeAd = anExitNativeAd;
        } else if (placement.equals("anMedium") && anMediumNativeAd != null) {
            currentNativeAd = anMediumNativeAd;
        } else if (placement.equals("anBannerHome") && anBannerHomeNativeAd != null) {
            currentNativeAd = anBannerHomeNativeAd;
        } else if (placement.equals("anBanner")) {
            if (anBannerNativeAd != null) {
                currentNativeAd = anBannerNativeAd;
            }
        }
        // Null here means no native ad was ever chosen. The layout is then left visible and empty.
        if (currentNativeAd != null) {
            // The placement string decides the layout again after selection. A placement reusing
            // an earlier ad is still drawn in its own layout.
            if (placement.equals("anMenu")) {
                // The inflated root is cast to NativeAdView, so each of these layouts must have
                // that class as its root element or the cast throws ClassCastException.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                bindNativeAdWithIcon(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anSmall")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                bindNativeAdWithIcon(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anSmallHome")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                bindNativeAdWithIcon(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anSmallScroll")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                bindNativeAdWithIcon(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anScroll")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                bindNativeAdWithIcon(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anMedium")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                bindNativeAdWithIcon(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anBanner")) {
                // Banner placements use bindNativeAdWithMedia, which registers a media view and
                // leaves the icon unfilled.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_banner, null, false);
                bindNativeAdWithMedia(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anBannerHome")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_banner, null, false);
                bindNativeAdWithMedia(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else {
                // The full layout, with media and icon, serves "anPopup", "anWelcome", "anExit"
                // and every asn key.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads, null, false);
                bindFullNativeAd(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            }
        }
        // GONE, not INVISIBLE, so the placeholder gives its space back once the ad is in place.
        view.setVisibility(View.GONE);
    }

    /**
     * Shows the AdMob rewarded ad for placement. The ResultFullScreenCallback receives resultCode
     * and intent, so the outcome reaches the caller only through that callback.
     */
    public static void showRewardedAd(int resultCode, Activity activity, Intent intent, String placement) {
        // Use the rewarded ad preloaded for this placement, otherwise keep the last one
        if (placement.equals("arvCommon") && arvCommonRewardedAd != null) {
            currentRewardedAd = arvCommonRewardedAd;
        } else if (placement.equals("arvTemplates") && arvTemplatesRewardedAd != null) {
            currentRewardedAd = arvTemplatesRewardedAd;
        } else if (placement.equals("arvRemoveTag")) {
            if (arvRemoveTagRewardedAd != null) {
                currentRewardedAd = arvRemoveTagRewardedAd;
            }
        }
        // Null here means there is no rewarded ad for this placement and none chosen by an earlier
        // call. The user gets a short toast and no navigation happens.
        RewardedAd ad = currentRewardedAd;
        if (ad == null) {
            Toast.makeText(activity, "Video Ads are not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The callback is attached before show, carrying the intent and resultCode into
        // ResultFullScreenCallback.
        ad.setFullScreenContentCallback(new ResultFullScreenCallback(activity, intent, resultCode));
        // The reward listener is a NoOpAdListener, so the reward amount and type are not read
        // here.
        currentRewardedAd.show(activity, new NoOpAdListener());
    }

    /**
     * Same flow as showAdmobBanner for the asb* smart-banner slots, except that the label view ends
     * GONE instead of INVISIBLE.
     */
    public static void showSmartBannerAd(FrameLayout layout, TextView view, String placement) {
        // The label starts VISIBLE and the layout VISIBLE. An empty result still leaves the layout
        // shown and the label hidden at the end.
        view.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        // Use the banner preloaded for this placement, otherwise keep the last one
        if (placement.equals("asbHome") && asbHomeBannerAdAdmob != null) {
            currentSmartBannerAd = asbHomeBannerAdAdmob;
        } else if (placement.equals("asbWelcome") && asbWelcomeBannerAdAdmob != null) {
            currentSmartBannerAd = asbWelcomeBannerAdAdmob;
        } else if (placement.equals("asbExit") && asbExitBannerAdAdmob != null) {
            currentSmartBannerAd = asbExitBannerAdAdmob;
        } else if (placement.equals("asbCommon") && asbCommonBannerAdAdmob != null) {
            currentSmartBannerAd = asbCommonBannerAdAdmob;
        } else if (placement.equals("asbScroll")) {
            if (asbScrollBannerAdAdmob != null) {
                currentSmartBannerAd = asbScrollBannerAdAdmob;
            }
        }
        // Attaches the chosen banner, possibly the same object a previous placement showed, after
        // detaching it from any old parent.
        if (currentSmartBannerAd != null) {
            if (currentSmartBannerAd.getParent() != null) {
                ((ViewGroup) currentSmartBannerAd.getParent()).removeView(currentSmartBannerAd);
            }
            layout.addView(currentSmartBannerAd);
            // The listener is replaced with a BannerVisibilityListener for this screen's label and
            // layout.
            currentSmartBannerAd.setAdListener(new BannerVisibilityListener(view, layout));
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Attaches the AppLovin banner from maxBannerAdView, which holds the last banner that reported
     * onAdLoaded. No slot key is used, so every caller gets the same view and any previous
     * container loses it. A NoOpAdListener is set as revenue listener on each call. The label ends
     * INVISIBLE.
     */
    public static void showMaxBannerAd(FrameLayout layout, TextView view) {
        view.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        if (maxBannerAdView != null) {
            if (maxBannerAdView.getParent() != null) {
                ((ViewGroup) maxBannerAdView.getParent()).removeView(maxBannerAdView);
            }
            layout.addView(maxBannerAdView);
            // The revenue listener is replaced on every show with a fresh no-op object.
            maxBannerAdView.setRevenueListener(new NoOpAdListener());
        }
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the AppLovin interstitial if one is ready and hands navigation to
     * MaxInterstitialNavListener. If it is missing or not ready, the standard navigation runs at
     * once. The listener is set right after showAd, replacing the load listener installed by
     * loadAppLovinInterstitial.
     */
    public static void showMaxInterstitialAd(Activity activity, Intent intent, Boolean startNext, Boolean finishCurrent) {
        MaxInterstitialAd ad = maxInterstitialAd;
        if (ad != null) {
            // isReady is the SDK's own check; a loaded field alone is not enough to show.
            if (ad.isReady()) {
                maxInterstitialAd.showAd();
                maxInterstitialAd.setListener(new MaxInterstitialNavListener(activity, intent, startNext, finishCurrent));
            } else if (startNext) {
                activity.startActivity(intent);
                if (finishCurrent) {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        } else if (startNext) {
            activity.startActivity(intent);
            if (finishCurrent) {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Calls onComplete directly whenever no MAX interstitial is ready. Otherwise the callback is
     * passed only to MaxRetryListener.
     */
    public static void showMaxInterstitialAdWithCallback(AdCallback callback) {
        // Reads the shared field once. A null field and a not-ready ad both end in onComplete
        // right away.
        MaxInterstitialAd ad = maxInterstitialAd;
        if (ad != null) {
            if (ad.isReady()) {
                maxInterstitialAd.showAd();
                // The listener set right after showAd replaces the one from
                // loadAppLovinInterstitial for this ad object.
                maxInterstitialAd.setListener(new MaxRetryListener(callback));
            } else {
                callback.onComplete();
            }
        } else {
            callback.onComplete();
        }
    }


    /**
     * AppLovin MREC from loadMrecAd, assigned before its load finishes. showApplovinBanner
     * attaches it for every 300x250 and inline slot whose string is "APPLOVIN".
     */
    public static MaxAdView applovinBannerAd;
    /**
     * AppLovin rewarded ad from loadMaxRewardedAd. showRewardedAdThenStart shows it only when
     * isReady.
     */
    public static MaxRewardedAd applovinRewardedAd;
    public static RewardedAd admobRewardedAd;
    /**
     * Scratch slot in showApplovinNative. It is set to the chosen view, attached, then reset to
     * null, so a key with no stored view shows nothing instead of an earlier key's view.
     */
    public static MaxNativeAdView applovinNativeAdViewSlot2;
    /**
     * AppLovin native views per key, written in onNativeAdLoaded of loadMaxNativeAd: Slot5
     * "asnWelcome", Slot6 "asnHome", Slot4 "asnExit", Slot3 "asnCommon", Slot7 "anMenu". They are
     * not cleared after showApplovinNative attaches them.
     */
    public static MaxNativeAdView applovinNativeAdViewSlot5;
    public static MaxNativeAdView applovinNativeAdViewSlot6;
    public static MaxNativeAdView applovinNativeAdViewSlot4;
    public static MaxNativeAdView applovinNativeAdViewSlot3;
    public static MaxNativeAdView applovinNativeAdViewSlot7;
    public static RewardedInterstitialAd admobRewardedInterstitialAd;
    /**
     * Rewarded interstitial for "ariRemoveTag", set by loadRewardedInterstitialAd.
     */
    public static RewardedInterstitialAd admobRewardedInterstitialSlot4;
    /**
     * Facebook 320x50 banner for "abHome", set in onAdLoaded of loadBanner and read by
     * showFbBanner.
     */
    public static AdView abHomeBannerAd;
    /**
     * Banner chosen by showBanner among the aia fields. It keeps the last one when the slot's
     * field is null.
     */
    public static com.google.android.gms.ads.AdView admobBannerAdSlot2;

    public static com.google.android.gms.ads.AdView admobBannerScroll;

    /**
     * More AppLovin native views from loadMaxNativeAd: Slot13 "anBanner", Slot14 "anBannerHome",
     * Slot16 "anWelcome", Slot17 "anExit", Slot18 "asnScroll", applovinNativeAdView2 "anMedium",
     * Slot8 "anSmall", Slot9 "anSmallHome" and Slot10 "anSmallScroll".
     */
    public static MaxNativeAdView applovinNativeAdViewSlot13;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot15;
    public static MaxNativeAdView applovinNativeAdViewSlot16;
    public static MaxNativeAdView applovinNativeAdViewSlot17;
    public static MaxNativeAdView applovinNativeAdViewSlot18;
    public static MaxNativeAdView applovinNativeAdView2;
    public static MaxNativeAdView applovinNativeAdViewSlot9;
    public static MaxNativeAdView applovinNativeAdViewSlot10;
    /**
     * abCommonBannerAd and ab90BannerAd come from loadBanner on success. facebookBannerAdSlot6 is
     * the banner last chosen by showBannerAdView. asbExitBannerAd and asbScrollBannerAd come from
     * loadFacebookBannerAd before its load completes.
     */
    public static AdView abCommonBannerAd;
    public static AdView ab90BannerAd;
    public static AdView facebookBannerAdSlot6;
    public static AdView asbExitBannerAd;
    public static AdView asbScrollBannerAd;
    public static MaxNativeAdView applovinNativeAdViewSlot8;
    public static MaxNativeAdView applovinNativeAdViewSlot14;


    /**
     * Fills a Facebook native layout. It puts an AdOptionsView first in ad_choices_container, sets
     * advertiser name, body, social context, call-to-action and sponsored label, and registers the
     * root view with its media and icon views. Only the title and the call-to-action button are
     * passed as clickable views. The layout must contain every id looked up here; a missing one
     * gives null and a NullPointerException on first use.
     */
    public static void bindFacebookNativeAd(Activity activity, com.facebook.ads.NativeAd fbNativeAd, LinearLayout adView, NativeAdLayout nativeAdLayout) {
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, fbNativeAd, nativeAdLayout);
        // Old choices views are removed so a reused layout never shows two AdOptionsViews.
        adChoicesContainer.removeAllViews();
        // Index 0 places the options view before any other child of the container.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registration ties clicks and impressions to these views. showFacebookNativeAd calls
        // unregisterView first when it binds the same ad again.
        fbNativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Attaches the stored AppLovin native view for adName to the container. Each key maps to its
     * own field, for example "anPopup" to maxNativeAdView and "anScroll" to appLovinNativeAdView.
     * With no stored view for the key, the container is left empty and the shimmer is hidden. A
     * view stays in its field after showing, so a later call moves it out of the earlier
     * container.
     */
    public static void showApplovinNative(FrameLayout applovinContainer, TextView shimmer, String adName) {
        shimmer.setVisibility(View.VISIBLE);
        applovinContainer.setVisibility(View.VISIBLE);
        if (applovinContainer.getChildCount() > 0) {
            applovinContainer.removeAllViews();
        }
        // Each branch requires the key's own field to be non-null. A key without a loaded view
        // leaves the scratch field null.
        if (adName.equals("asnWelcome") && applovinNativeAdViewSlot5 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot5;
        } else if (adName.equals("asnHome") && applovinNativeAdViewSlot6 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot6;
        } else if (adName.equals("asnExit") && applovinNativeAdViewSlot4 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot4;
        } else if (adName.equals("asnCommon") && applovinNativeAdViewSlot3 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot3;
        } else if (adName.equals("anMenu") && applovinNativeAdViewSlot7 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot7;
        } else if (adName.equals("anSmall") && applovinNativeAdViewSlot8 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot8;
        } else if (adName.equals("anSmallHome") && applovinNativeAdViewSlot9 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot9;
        } else if (adName.equals("anSmallScroll") && applovinNativeAdViewSlot10 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot10;
        } else if (adName.equals("anScroll") && appLovinNativeAdView != null) {
            applovinNativeAdViewSlot2 = appLovinNativeAdView;
        } else if (adName.equals("anMedium") && applovinNativeAdView2 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdView2;
        } else if (adName.equals("anBanner") && applovinNativeAdViewSlot13 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot13;
        } else if (adName.equals("anBannerHome") && applovinNativeAdViewSlot14 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot14;
        } else if (adName.equals("anWelcome") && applovinNativeAdViewSlot16 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot16;
        } else if (adName.equals("anExit") && applovinNativeAdViewSlot17 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot17;
        } else if (adName.equals("anPopup") && maxNativeAdView != null) {
            applovinNativeAdViewSlot2 = maxNativeAdView;
        } else if (adName.equals("asnScroll") && applovinNativeAdViewSlot18 != null) {
            applovinNativeAdViewSlot2 = applovinNativeAdViewSlot18;
        }

        // Non-null only when a branch above matched, because the scratch field is cleared after
        // every use.
        if (applovinNativeAdViewSlot2 != null) {
            if (applovinNativeAdViewSlot2.getParent() != null) {
                ((ViewGroup) applovinNativeAdViewSlot2.getParent()).removeView(applovinNativeAdViewSlot2);
            }
            applovinContainer.addView(applovinNativeAdViewSlot2);
            // Clearing the scratch field stops the next call from reattaching this view under a
            // different key.
            applovinNativeAdViewSlot2 = null;
        }

        // The shimmer hides whether or not a view was attached.
        shimmer.setVisibility(View.GONE);
    }

    /**
     * True only when an active network exists and reports itself connected. With no network or
     * only a connecting one it returns false. The call needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no active network, which the first check turns
        // into false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows the AppLovin rewarded ad if it is ready and leaves navigation to MaxRewardNavListener,
     * which also receives rewardType. If applovinRewardedAd is null, it navigates at once.
     * checkAdNetworkAndAdActive true starts the intent, for a result when activityResultCode is
     * not -1, and finishOrigin then finishes the activity; false only finishes it. If the ad
     * exists but is not ready, the method does nothing.
     */
    public static void showRewardedAdThenStart(final int activityResultCode,
                                               final Activity activity,
                                               final Intent targetIntent,
                                               final Boolean checkAdNetworkAndAdActive,
                                               final Boolean finishOrigin,
                                               final String rewardType) {
        final Intent intent = targetIntent;
        if (applovinRewardedAd != null) {
            // A present but not-ready ad falls through with no navigation, so the caller stays on
            // the current screen.
            if (applovinRewardedAd.isReady()) {
                // Show RewardedAd
                applovinRewardedAd.showAd();
                // The listener is set after showAd and replaces the load listener from
                // loadMaxRewardedAd.
                applovinRewardedAd.setListener(new MaxRewardNavListener(activityResultCode, activity, intent, checkAdNetworkAndAdActive, finishOrigin, rewardType));
            }
        } else {
            if (checkAdNetworkAndAdActive) {
                // -1 marks no request code. For example 7 calls startActivityForResult(intent, 7),
                // while -1 uses plain startActivity.
                if (activityResultCode != -1) {
                    activity.startActivityForResult(intent, activityResultCode);
                } else {
                    activity.startActivity(intent);
                }
                if (finishOrigin) {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }


    /**
     * Loads an AdMob native ad straight into a given container for "anMenu". Success goes to
     * AdTaskCallback with the container, key and shimmer, and failure to NativeAdFailListener.
     * With no AdMob id it loads a Facebook native from the "fb_native_menu" preference into the
     * same container through loadFacebookNative. Offline it only hides the shimmer.
     */
    public static void loadMenuNativeAd(Activity activity, FrameLayout admobNativeAdLayout, TextView shimmer, String adId) {
        if (isNetworkAvailable(activity)) {
            if (adId != null && !adId.equals("")) {
                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                // ADCHOICES_TOP_LEFT puts the AdChoices icon in the top-left corner of the
                // rendered ad.
                AdLoader adLoader = new AdLoader.Builder(activity, adId)
                        .forNativeAd(new AdTaskCallback(admobNativeAdLayout, "anMenu", activity, shimmer))
                        .withAdListener(new NativeAdFailListener(activity, admobNativeAdLayout, shimmer))
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                                .setVideoOptions(videoOptions)
                                .build())
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // Unlike loadFacebookNativeAd, this path renders into the container instead of
                // filling a slot field.
                String adId1 = MyApp.getPref("fb_native_menu");
                loadFacebookNative(activity, admobNativeAdLayout, shimmer, adId1, "anMenu");
            }
        } else {
            shimmer.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the AppLovin MREC from applovinBannerAd to the container and hides the shimmer.
     * loadMrecAd sets that field before its load completes. Every 300x250 and inline slot that
     * falls back to AppLovin shares this one view.
     */
    public static void showApplovinBanner(FrameLayout container, TextView shimmer) {
        shimmer.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (applovinBannerAd != null) {
            if (applovinBannerAd.getParent() != null) {
                ((ViewGroup) applovinBannerAd.getParent()).removeView(applovinBannerAd);
            }
            container.addView(applovinBannerAd);
            // The revenue listener is replaced on each show with a fresh no-op object.
            applovinBannerAd.setRevenueListener(new NoOpAdListener());
        }
        shimmer.setVisibility(View.GONE);
    }

    /**
     * Container-bound native loader used by the fallback in loadFacebookNative. It builds the
     * small layout binder for "anMenu" and "anSmall" and the full one otherwise, loads an AppLovin
     * native ad and on success puts the rendered view into nativeAdContainer. On failure or an
     * empty id it loads an InMobi native from the "inmobi_native" preference, rendered by
     * InMobiNativeListener into the same container. If that preference is empty too, nothing else
     * happens and the shimmer is left as it was.
     */
    public static void loadApplovinNative(Activity activity, FrameLayout nativeAdContainer, TextView shimmer, String nativeAdId, final String nativeAdType) {
        if (nativeAdId != null && !nativeAdId.equals("")) {
            MaxNativeAdViewBinder nativeAdViewBinder;

            // Only "anMenu" and "anSmall" get the small layout here, while loadMaxNativeAd gives
            // it to six keys.
            if (nativeAdType.equals("anMenu")) {
                nativeAdViewBinder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (nativeAdType.equals("anSmall")) {
                nativeAdViewBinder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else {
                nativeAdViewBinder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            }

            // This view is passed to loadAd for the SDK to render into. The listener gets the
            // rendered view as a parameter that shadows this local.
            MaxNativeAdView nativeAdView = new MaxNativeAdView(nativeAdViewBinder, activity);
            // A new loader is created per call; nothing keeps a reference to it after this method.
            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(nativeAdId, activity);
            // A new revenue listener is attached to each loader; the report is received and dropped.
            nativeAdLoader.setRevenueListener(new NoOpAdListener());
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    super.onNativeAdLoaded(nativeAdView, ad);
                    if (admobBanner != null) {
                    }
                    // Old children are removed only once an ad has loaded, so the container keeps
                    // its previous content while the request is pending.
                    if (nativeAdContainer != null && nativeAdContainer.getChildCount() > 0) {
                        nativeAdContainer.removeAllViews();
                    }
                    if (nativeAdView != null) {
                        if (nativeAdView.getParent() != null) {
                            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                        }
                        // The shimmer is hidden only after a view is attached.
                        nativeAdContainer.addView(nativeAdView);
                        shimmer.setVisibility(View.GONE);
                    }
                }


                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    super.onNativeAdLoadFailed(adUnitId, error);
                    if (admobBanner != null) {
                    }
                    // Fall back to InMobi
                    String nativeAdId = MyApp.getPref("inmobi_native");
                    // An empty InMobi id ends the chain with no rendering, and the container keeps
                    // any earlier content.
                    if (nativeAdId == null || nativeAdId.equals("")) {
                    } else {
                        // The preference must be decimal digits; otherwise Long.parseLong throws
                        // inside the SDK callback.
                        long placement = Long.parseLong(nativeAdId);
                        InMobiNative inMobiAdView = new InMobiNative(activity, placement, new InMobiNativeListener(activity, nativeAdContainer, shimmer, nativeAdType));
                        inMobiAdView.load();
                    }
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    super.onNativeAdClicked(ad);
                    if (admobBanner != null) {
                    }
                }
            });
            nativeAdLoader.loadAd(nativeAdView);
        } else {
            // The empty-id path runs the same InMobi step as the failure callback.
            String inMobiNativeId = MyApp.getPref("inmobi_native");
            if (inMobiNativeId == null || inMobiNativeId.equals("")) {
            } else {
                long placement = Long.parseLong(inMobiNativeId);
                InMobiNative inMobiAdView = new InMobiNative(activity, placement, new InMobiNativeListener(activity, nativeAdContainer, shimmer, nativeAdType));
                inMobiAdView.load();
            }
        }
    }

    /**
     * Shows the 320x50 "abCommon" banner or, when AdConfig.adType is "ADMOB_NATIVE", the
     * "anBanner" native. The provider string picks the show routine; it is then reset to "ADMOB"
     * and a new AdMob load starts, whose fallbacks may set it again before the next call. For
     * example, if the last load ended at Unity, adBannerProvider is "UNITY", showBannerInLayout
     * attaches unityBannerView, and loadAdMobBanner2 starts the chain again. Any other adType
     * behaves like "ADMOB_BANNER".
     */
    public static void showBannerAd(BannerSlot bannerSlot) {
        // Every branch casts the container to FrameLayout.
        ViewGroup adContainer = bannerSlot.container;
        TextView shimmer = bannerSlot.placeholder;
        // Offline, only the placeholder is hidden and no load is started, so the provider string
        // keeps its value.
        if (isNetworkAvailable(bannerSlot.activity)) {
            // "ADMOB_BANNER" and the final else run identical code.
            if (AdConfig.adType.equals("ADMOB_BANNER")) {
                adContainer.setVisibility(View.VISIBLE);
                if (adBannerProvider.equals("ADMOB")) {
                    showAdmobBanner((FrameLayout) adContainer, shimmer, "abCommon");
                } else if (adBannerProvider.equals("FB")) {
                    showFbBanner((FrameLayout) adContainer, shimmer, "abCommon");
                } else if (adBannerProvider.equals("APPLOVIN")) {
                    showMaxBannerAd((FrameLayout) adContainer, shimmer);
                } else if (adBannerProvider.equals("UNITY")) {
                    showBannerInLayout((FrameLayout) adContainer, shimmer);
                } else if (adBannerProvider.equals("ADCOLONY")) {
                    showAdColonyView((FrameLayout) adContainer, shimmer);
                } else if (adBannerProvider.equals("INMOBI")) {
                    showInMobiBanner((FrameLayout) adContainer, shimmer);
                } else {
                    shimmer.setVisibility(View.GONE);
                }
                // Reset before loading. If AdMob succeeds the string stays "ADMOB", and each
                // fallback loader overwrites it with its own name.
                adBannerProvider = "ADMOB";
                loadAdMobBanner2(bannerSlot.activity, MyApp.getPref("banner"), "abCommon");
            } else if (AdConfig.adType.equals("ADMOB_NATIVE")) {
                // This branch does not set the container visible itself; each show routine it
                // calls does.
                if (adNativeProvider.equals("ADMOB")) {
                    showNativeAd(bannerSlot.activity, (FrameLayout) adContainer, shimmer, "anBanner");
                } else if (adNativeProvider.equals("FB")) {
                    showFacebookNativeAd(bannerSlot.activity, (FrameLayout) adContainer, shimmer, "anBanner");
                } else if (adNativeProvider.equals("APPLOVIN")) {
                    showApplovinNative((FrameLayout) adContainer, shimmer, "anBanner");
                } else if (adNativeProvider.equals("INMOBI")) {
                    showInMobiNative(bannerSlot.activity, (FrameLayout) adContainer, shimmer, "anBanner");
                } else {
                    shimmer.setVisibility(View.GONE);
                }
                // Same reset-then-reload rule for the native slot, reloading from the
                // "native_banner" preference.
                adNativeProvider = "ADMOB";
                loadNativeAd(bannerSlot.activity, MyApp.getPref("native_banner"), "anBanner");
            } else {
                // The default branch matches "ADMOB_BANNER" exactly.
                adContainer.setVisibility(View.VISIBLE);
                if (adBannerProvider.equals("ADMOB")) {
                    showAdmobBanner((FrameLayout) adContainer, shimmer, "abCommon");
                } else if (adBannerProvider.equals("FB")) {
                    showFbBanner((FrameLayout) adContainer, shimmer, "abCommon");
                } else if (adBannerProvider.equals("APPLOVIN")) {
                    showMaxBannerAd((FrameLayout) adContainer, shimmer);
                } else if (adBannerProvider.equals("UNITY")) {
                    showBannerInLayout((FrameLayout) adContainer, shimmer);
                } else if (adBannerProvider.equals("ADCOLONY")) {
                    showAdColonyView((FrameLayout) adContainer, shimmer);
                } else if (adBannerProvider.equals("INMOBI")) {
                    showInMobiBanner((FrameLayout) adContainer, shimmer);
                } else {
                    shimmer.setVisibility(View.GONE);
                }
                adBannerProvider = "ADMOB";
                loadAdMobBanner2(bannerSlot.activity, MyApp.getPref("banner"), "abCommon");
            }
        } else {
            shimmer.setVisibility(View.GONE);
        }

    }

    /**
     * Container-bound Facebook native loader. On load it inflates a small, banner or full layout
     * by type inside a new NativeAdLayout, binds it with bindFacebookNativeAd and adds it to
     * nativeAdContainer. An empty id or onError continues with loadApplovinNative and the
     * "applovin_native" preference into the same container.
     */
    public static void loadFacebookNative(Activity activity, FrameLayout nativeAdContainer, TextView shimmer, String nativeAdId, final String nativeAdType) {
        if (nativeAdId != null && !nativeAdId.equals("")) {
            // The ad is local to this call; only the listener's closure keeps it.
            com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, nativeAdId);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    if (admobBanner != null) {
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    adError.getErrorMessage();
                    if (admobBanner != null) {
                    }
                    // Fall back to AppLovin
                    String nativeAdId = MyApp.getPref("applovin_native");
                    loadApplovinNative(activity, nativeAdContainer, shimmer, nativeAdId, nativeAdType);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (admobBanner != null) {
                    }
                    // The container is cleared as soon as any load callback arrives, before the
                    // checks below.
                    if (nativeAdContainer != null && nativeAdContainer.getChildCount() > 0) {
                        nativeAdContainer.removeAllViews();
                    }
                    // The callback is ignored unless it is for this call's own ad object.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    // isAdLoaded guards against binding an ad whose data is not yet there.
                    if (!nativeAd.isAdLoaded()) {
                        return;
                    }
                    // Unregister last ad
                    nativeAd.unregisterView();

                    // Add the Ad view into the ad container.
                    NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
                    // All layouts are inflated into the NativeAdLayout parent with attachToRoot
                    // false, so their XML layout params apply when added.
                    LayoutInflater inflater = LayoutInflater.from(activity);


                    LinearLayout adView;
                    // Same key-to-layout mapping as showFacebookNativeAd: six small keys, two
                    // banner keys, and the full layout otherwise.
                    if (nativeAdType.equals("anMenu")) {
                        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
                    } else if (nativeAdType.equals("anSmall")) {
                        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
                    } else if (nativeAdType.equals("anSmallHome")) {
                        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
                    } else if (nativeAdType.equals("anSmallScroll")) {
                        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
                    } else if (nativeAdType.equals("anScroll")) {
                        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
                    } else if (nativeAdType.equals("anMedium")) {
                        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
                    } else if (nativeAdType.equals("anBanner")) {
                        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_banner, nativeAdLayout, false);
                    } else if (nativeAdType.equals("anBannerHome")) {
                        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_banner, nativeAdLayout, false);
                    } else {
                        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout, nativeAdLayout, false);
                    }

                    // The ad view sits inside NativeAdLayout, which bindFacebookNativeAd gives to
                    // AdOptionsView, and that wrapper is what goes into the container.
                    nativeAdLayout.addView(adView);
                    bindFacebookNativeAd(activity, nativeAd, adView, nativeAdLayout);
                    // The container receives the wrapper only after binding, so the view appears
                    // fully filled.
                    nativeAdContainer.addView(nativeAdLayout);
                    shimmer.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener is part of the load config, so it is attached before the request
            // starts.
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } else {
            // An empty Facebook id moves straight to the AppLovin step with the same container and
            // type.
            String nativeAdId1 = MyApp.getPref("applovin_native");
            loadApplovinNative(activity, nativeAdContainer, shimmer, nativeAdId1, nativeAdType);
        }
    }

    /**
     * Facebook interstitial chosen by showInterstitial or showInterstitialWithCallback(AdCallback,
     * String). It is kept between calls.
     */
    public static InterstitialAd currentInterstitialAd;
    /**
     * Listener for the display in progress, set just before show. Every Facebook interstitial's
     * load listener forwards onInterstitialDismissed to whatever this holds at that time.
     */
    private static InterstitialAdListener interstitialShowListener;
    /**
     * Facebook 300x250 banners per asb key from loadFacebookBannerAd. asbCommonBannerAd also
     * serves the three aia keys.
     */
    public static AdView asbWelcomeBannerAd, asbHomeBannerAd, asbCommonBannerAd;
    /**
     * Facebook native chosen by showFacebookNativeAd, kept between calls.
     */
    public static com.facebook.ads.NativeAd facebookNativeAdSpare;
    /**
     * Request view passed to the loader in loadMaxNativeAd. The per-key views are stored from the
     * load callback instead.
     */
    public static MaxNativeAdView applovinNativeAdView;
    /**
     * Holds the banner picked by showFbBanner and is never cleared. A later call whose slot is
     * null reuses this view.
     */
    public static AdView displayedBannerAdView;

    /**
     * Attaches the Facebook 320x50 banner for an ab key. If neither the key's field nor
     * displayedBannerAdView holds a banner, both label and container go INVISIBLE, keeping their
     * space. In every case the label ends INVISIBLE.
     */
    public static void showFbBanner(FrameLayout adContainer, TextView loadingText, String adNetwork) {
        loadingText.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }

        // Each key needs its own field to be non-null; otherwise the previously displayed banner
        // is reused.
        if (adNetwork.equals("abHome") && abHomeBannerAd != null) {
            displayedBannerAdView = abHomeBannerAd;
        } else if (adNetwork.equals("abCommon") && abCommonBannerAd != null) {
            displayedBannerAdView = abCommonBannerAd;
        } else if (adNetwork.equals("ab90")) {
            if (ab90BannerAd != null) {
                displayedBannerAdView = ab90BannerAd;
            }
        }

        // The banner is attached without checking isAdLoaded, unlike the 300x250 path which checks
        // isAdInvalidated.
        if (displayedBannerAdView != null) {
            if (displayedBannerAdView.getParent() != null) {
                ((ViewGroup) displayedBannerAdView.getParent()).removeView(displayedBannerAdView);
            }

            adContainer.addView(displayedBannerAdView);
        } else {
            // With no banner, the container keeps its space but shows nothing.
            loadingText.setVisibility(View.INVISIBLE);
            adContainer.setVisibility(View.INVISIBLE);
        }


        loadingText.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads a random image from one of the SplashActivity id lists into adImage with Glide,
     * choosing the list by condition: "RG", "B", "SB", "SBR", "SBM" or "FS". Any other condition
     * loads nothing but still sets the click listener below. When SplashActivity.lastAdId is
     * non-empty, a click opens it as a URL in a Custom Tab. Exceptions thrown while setting up are
     * printed and swallowed.
     */
    public static void loadRandomImage(final Activity activity, ImageView adImage, String condition) {
        try {
            if (condition.equals("RG")) {
                if (SplashActivity.roundGifIds != null) {
                    if (SplashActivity.roundGifIds.size() > 0) {
                        // The size check matters because nextInt(0) throws
                        // IllegalArgumentException. For a list of 4 the index is 0 to 3.
                        Glide.with(activity).load(SplashActivity.roundGifIds.get(new Random().nextInt(SplashActivity.roundGifIds.size()))).into(adImage);
                    }
                }
            } else if (condition.equals("B")) {
                if (SplashActivity.bannerIds != null) {
                    if (SplashActivity.bannerIds.size() > 0) {
                        Glide.with(activity).load(SplashActivity.bannerIds.get(new Random().nextInt(SplashActivity.bannerIds.size()))).into(adImage);
                    }
                }
            } else if (condition.equals("SB")) {
                if (SplashActivity.squareBannerIds != null) {
                    if (SplashActivity.squareBannerIds.size() > 0) {
                        Glide.with(activity).load(SplashActivity.squareBannerIds.get(new Random().nextInt(SplashActivity.squareBannerIds.size()))).into(adImage);
                    }
                }
            } else if (condition.equals("SBR")) {
                if (SplashActivity.squareBannerRectIds != null) {
                    if (SplashActivity.squareBannerRectIds.size() > 0) {
                        Glide.with(activity).load(SplashActivity.squareBannerRectIds.get(new Random().nextInt(SplashActivity.squareBannerRectIds.size()))).into(adImage);
                    }
                }
            } else if (condition.equals("SBM")) {
                if (SplashActivity.squareBannerMediumIds != null) {
                    if (SplashActivity.squareBannerMediumIds.size() > 0) {
                        Glide.with(activity).load(SplashActivity.squareBannerMediumIds.get(new Random().nextInt(SplashActivity.squareBannerMediumIds.size()))).into(adImage);
                    }
                }
            } else if (condition.equals("FS")) {
                if (SplashActivity.fullscreenIds != null) {
                    if (SplashActivity.fullscreenIds.size() > 0) {
                        Glide.with(activity).load(SplashActivity.fullscreenIds.get(new Random().nextInt(SplashActivity.fullscreenIds.size()))).into(adImage);
                    }
                }
            }

            // The click target is independent of which image was shown; all conditions share the
            // same lastAdId.
            if (SplashActivity.lastAdId != null && !SplashActivity.lastAdId.equals("")) {
                adImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toolbar takes the app's colorPrimary. The URL is read at click time,
                        // so a later change to lastAdId changes where the click goes.
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                        String url = SplashActivity.lastAdId;
                        CustomTabsIntent customTabsIntent = builder.build();
                        // The intent is restricted to one package. Launching it depends on that
                        // package being installed on the device.
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(activity, Uri.parse(url));
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the Facebook interstitial for a slot and leaves navigation to InterstitialNavListener
     * through interstitialShowListener. The stored ad is used only if it is loaded and not
     * invalidated; otherwise the standard navigation runs at once. currentInterstitialAd keeps the
     * last chosen ad, so a slot with none of its own can reuse an earlier slot's ad if that one is
     * still valid.
     */
    public static void showInterstitial(final Activity activity, final Intent intent, final Boolean launchActivity, final Boolean finishActivity, String adNetwork) {
        if (adNetwork.equals("aiSplash")) {
            if (aiSplashAd != null) {
                currentInterstitialAd = aiSplashAd;
            }
        } else if (adNetwork.equals("aiWelcome")) {
            if (aiWelcomeAd != null) {
                currentInterstitialAd = aiWelcomeAd;
            }
        } else if (adNetwork.equals("aiCommon")) {
            if (aiCommonAd != null) {
                currentInterstitialAd = aiCommonAd;
            }
        } else if (adNetwork.equals("aiExit")) {
            if (aiExitAd != null) {
                currentInterstitialAd = aiExitAd;
            }
        } else if (adNetwork.equals("aiLogin")) {
            if (aiLoginAd != null) {
                currentInterstitialAd = aiLoginAd;
            }
        } else if (adNetwork.equals("aiPlus")) {
            if (aiPlusAd != null) {
                currentInterstitialAd = aiPlusAd;
            }
        }
        // Both SDK checks must pass. An invalidated ad, for example one already shown, goes to the
        // navigation fallback.
        if (currentInterstitialAd != null && currentInterstitialAd.isAdLoaded() && !currentInterstitialAd.isAdInvalidated()) {
            // The listener carries the navigation arguments and runs them when the load listener
            // forwards dismissal.
            InterstitialNavListener interstitialAdListener = new InterstitialNavListener(activity, intent, launchActivity, finishActivity);

            // The load listener forwards dismissal to this one; the ad is already loaded
            interstitialShowListener = interstitialAdListener;

            // show needs no activity here; the Facebook ad was created with one at load time.
            currentInterstitialAd.show();
        } else {
            // Same fallback rule: launch, then finish only when asked, or just finish.
            if (launchActivity) {
                activity.startActivity(intent);
                if (finishActivity) {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Binds an AdMob native ad into layout_native_ads. It registers media, headline, body,
     * call-to-action and icon views, fills them, then calls setNativeAd last. Body and
     * call-to-action go INVISIBLE when absent, keeping their space, while a missing icon goes
     * GONE. A video lifecycle callback is attached only for video content, and its onVideoEnd only
     * calls the default.
     */
    public static void bindFullNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Every id must exist in the inflated layout, and the casts below need the matching view
        // types (TextView, Button, ImageView).
        adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The headline is set without a null check.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after every asset view is registered, so the registration covers all
        // of them.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // hasVideoContent is false for image-only ads, which get no lifecycle callback.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Facebook counterpart of the Activity-taking showInterstitialWithCallback. It selects the ad
     * and checks it like showInterstitial, but the display ends in InterstitialCloseListener with
     * the callback. Without a usable ad, onComplete runs at once, inside this call.
     */
    public static void showInterstitialWithCallback(AdCallback callback, String adNetwork) {
        if (adNetwork.equals("aiSplash")) {
            if (aiSplashAd != null) {
                currentInterstitialAd = aiSplashAd;
            }
        } else if (adNetwork.equals("aiWelcome")) {
            if (aiWelcomeAd != null) {
                currentInterstitialAd = aiWelcomeAd;
            }
        } else if (adNetwork.equals("aiCommon")) {
            if (aiCommonAd != null) {
                currentInterstitialAd = aiCommonAd;
            }
        } else if (adNetwork.equals("aiExit")) {
            if (aiExitAd != null) {
                currentInterstitialAd = aiExitAd;
            }
        } else if (adNetwork.equals("aiLogin")) {
            if (aiLoginAd != null) {
                currentInterstitialAd = aiLoginAd;
            }
        } else if (adNetwork.equals("aiPlus")) {
            if (aiPlusAd != null) {
                currentInterstitialAd = aiPlusAd;
            }
        }
        // Same loaded and not-invalidated check as showInterstitial, so a stale ad from another
        // slot can still be used while valid.
        if (currentInterstitialAd != null && currentInterstitialAd.isAdLoaded() && !currentInterstitialAd.isAdInvalidated()) {
            InterstitialCloseListener interstitialAdListener = new InterstitialCloseListener(callback);

            // The load listener forwards dismissal to this one; the ad is already loaded
            interstitialShowListener = interstitialAdListener;

            currentInterstitialAd.show();
        } else {
            // No usable Facebook interstitial, so the continuation runs immediately.
            callback.onComplete();
        }
    }

    /**
     * Same as bindFullNativeAd, except the icon view is registered but never filled, so the banner
     * layout's default icon content stays.
     */
    public static void bindNativeAdWithMedia(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The icon view is registered with the NativeAdView even though no image is set for it.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // setNativeAd is last, after the media content is assigned.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Shows the Facebook native for a key. It picks the key's ad into facebookNativeAdSpare, and
     * if that ad has loaded, unregisters it from any earlier view, inflates the small, banner or
     * full layout inside a new NativeAdLayout and binds it. An ad that has not loaded leaves the
     * container empty. The label ends GONE either way.
     */
    public static void showFacebookNativeAd(Activity activity, FrameLayout adContainer, TextView loadingText, String adNetwork) {
        loadingText.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }

        if (adNetwork.equals("asnWelcome") && asnWelcomeAd != null) {
            facebookNativeAdSpare = asnWelcomeAd;
        } else if (adNetwork.equals("asnHome") && asnHomeAd != null) {
            facebookNativeAdSpare = asnHomeAd;
        } else if (adNetwork.equals("asnExit") && asnExitAd != null) {
            facebookNativeAdSpare = asnExitAd;
        } else if (adNetwork.equals("asnCommon") && asnCommonAd != null) {
            facebookNativeAdSpare = asnCommonAd;
        } else if (adNetwork.equals("asnScroll") && asnScrollAd != null) {
            facebookNativeAdSpare = asnScrollAd;
        } else if (adNetwork.equals("anWelcome") && anWelcomeAd != null) {
            facebookNativeAdSpare = anWelcomeAd;
        } else if (adNetwork.equals("anScroll") && anScrollAd != null) {
            facebookNativeAdSpare = anScrollAd;
        } else if (adNetwork.equals("anPopup") && anPopupAd != null) {
            facebookNativeAdSpare = anPopupAd;
        } else if (adNetwork.equals("anMenu") && anMenuAd != null) {
            facebookNativeAdSpare = anMenuAd;
        } else if (adNetwork.equals("anSmall") && anSmallAd != null) {
            facebookNativeAdSpare = anSmallAd;
        } else if (adNetwork.equals("anSmallHome") && anSmallHomeAd != null) {
            facebookNativeAdSpare = anSmallHomeAd;
        } else if (adNetwork.equals("anSmallScroll") && anSmallScrollAd != null) {
            facebookNativeAdSpare = anSmallScrollAd;
        } else if (adNetwork.equals("anExit") && anExitAd != null) {
            facebookNativeAdSpare = anExitAd;
        } else if (adNetwork.equals("anMedium") && anMediumAd != null) {
            facebookNativeAdSpare = anMediumAd;
        } else if (adNetwork.equals("anBanner") && anBannerAd != null) {
            facebookNativeAdSpare = anBannerAd;
        } else if (adNetwork.equals("anBannerHome")) {
            if (anBannerHomeAd != null) {
                facebookNativeAdSpare = anBannerHomeAd;
            }
        }

        // isAdLoaded excludes a request that loadFacebookNativeAd stored but that failed or is
        // still loading.
        if (facebookNativeAdSpare != null && facebookNativeAdSpare.isAdLoaded()) {
            // The same ad object is bound again on every call, so it is first freed from the view
            // it was last registered on.
            facebookNativeAdSpare.unregisterView();

            // A fresh wrapper per call; the old one went with removeAllViews above.
            NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);

            LayoutInflater inflater = LayoutInflater.from(activity);

            LinearLayout adView;

            if (adNetwork.equals("anMenu")) {
                adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
            } else if (adNetwork.equals("anSmall")) {
                adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
            } else if (adNetwork.equals("anSmallHome")) {
                adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
            } else if (adNetwork.equals("anSmallScroll")) {
                adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
            } else if (adNetwork.equals("anScroll")) {
                adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
            } else if (adNetwork.equals("anMedium")) {
                adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_small, nativeAdLayout, false);
            } else if (adNetwork.equals("anBanner")) {
                adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_banner, nativeAdLayout, false);
            } else if (adNetwork.equals("anBannerHome")) {
                adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout_banner, nativeAdLayout, false);
            } else {
                adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout, nativeAdLayout, false);
            }

            // The ad view goes inside the wrapper before binding, matching the order in
            // loadFacebookNative.
            nativeAdLayout.addView(adView);

            // Binds the chosen spare ad, which may be an earlier key's ad if this key's field was
            // null.
            bindFacebookNativeAd(activity, facebookNativeAdSpare, adView, nativeAdLayout);

            adContainer.addView(nativeAdLayout);
        }

        // GONE so the placeholder takes no space once the native view is in place.
        loadingText.setVisibility(View.GONE);

    }

    /**
     * Binds headline, body, call-to-action and icon without a media view, for the small layout,
     * using the same visibility rules as bindFullNativeAd.
     */
    public static void bindNativeAdWithIcon(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // setNativeAd is called last, after all four asset views are set.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Attaches the Facebook 300x250 banner for an asb or aia key; all aia keys read
     * asbCommonBannerAd. An invalidated banner is not attached, leaving the container visible and
     * empty. With no banner at all, label and container go INVISIBLE. Exceptions while attaching
     * are printed and swallowed.
     */
    public static void showBannerAdView(FrameLayout adContainer, TextView loadingText, String adNetwork) {
        loadingText.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        if (adNetwork.equals("asbWelcome")) {
            if (asbWelcomeBannerAd != null) {
                facebookBannerAdSlot6 = asbWelcomeBannerAd;
            }
        } else if (adNetwork.equals("asbHome")) {
            if (asbHomeBannerAd != null) {
                facebookBannerAdSlot6 = asbHomeBannerAd;
            }
        } else if (adNetwork.equals("asbExit")) {
            if (asbExitBannerAd != null) {
                facebookBannerAdSlot6 = asbExitBannerAd;
            }
        } else if (adNetwork.equals("asbScroll")) {
            if (asbScrollBannerAd != null) {
                facebookBannerAdSlot6 = asbScrollBannerAd;
            }
        } else if (adNetwork.equals("asbCommon")) {
            if (asbCommonBannerAd != null) {
                facebookBannerAdSlot6 = asbCommonBannerAd;
            }
        } else if (adNetwork.equals("aiaBanner")) {
            // The aia keys reuse the asbCommon field because loadFacebookBannerAd stores them
            // there.
            if (asbCommonBannerAd != null) {
                facebookBannerAdSlot6 = asbCommonBannerAd;
            }
        } else if (adNetwork.equals("aiaBannerHome")) {
            if (asbCommonBannerAd != null) {
                facebookBannerAdSlot6 = asbCommonBannerAd;
            }
        } else if (adNetwork.equals("aiaBannerScroll")) {
            if (asbCommonBannerAd != null) {
                facebookBannerAdSlot6 = asbCommonBannerAd;
            }
        }

        // facebookBannerAdSlot6 keeps the last chosen banner, so a key with no banner of its own
        // reuses it.
        if (facebookBannerAdSlot6 != null) {
            try {
                // An invalidated banner stays in the field and is checked again on the next call.
                if (!facebookBannerAdSlot6.isAdInvalidated()) {
                    if (facebookBannerAdSlot6.getParent() != null) {
                        ((ViewGroup) facebookBannerAdSlot6.getParent()).removeView(facebookBannerAdSlot6);
                    }
                    adContainer.addView(facebookBannerAdSlot6);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // INVISIBLE, not GONE, keeps the slot's height on screen.
            loadingText.setVisibility(View.INVISIBLE);
            adContainer.setVisibility(View.INVISIBLE);
        }

        // The label ends INVISIBLE in every case.
        loadingText.setVisibility(View.INVISIBLE);
    }

    // Static holders and helpers for loading and showing ads from several networks.


    public static NativeAd admobNativeAdSlot1;
    public static NativeAd admobNativeAdSlot2;
    /**
     * Banner being built by loadAdMobBanner2, replaced on every call with a non-empty id.
     */
    public static com.google.android.gms.ads.AdView admobBannerAdSlot6;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot8;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot9;
    public static com.google.android.gms.ads.AdView ab90BannerAd2;
    /**
     * Banner being built by loadAdMobBanner300x250, replaced on every call with a non-empty id.
     */
    public static com.google.android.gms.ads.AdView admobBannerAdSlot11;
    public static com.facebook.ads.NativeAd facebookNativeAdA;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot12;
    public static com.facebook.ads.NativeAd facebookNativeAdB;
    public static com.facebook.ads.NativeAd facebookNativeAdC;
    public static AdColonyInterstitial adColonyInterstitialAltAd;
    public static com.facebook.ads.NativeAd facebookNativeAdD;
    public static com.facebook.ads.NativeAd facebookNativeAdE;
    public static NativeAd admobNativeAdSlot3;

    /**
     * Renders an InMobi native ad into an inflated layout. It loads the icon URL with Picasso,
     * sets title, description and CTA text, asks the ad for a primary view as wide as the screen
     * and puts it in adContent. Taps on CTA, icon, title and body all call
     * reportAdClickAndOpenLandingPage. The rating bar gets the rating when it is non-zero but is
     * then hidden in all cases.
     */
    public static void bindNativeAdFullWidth(final Activity activity, View adView, final FrameLayout parent, final InMobiNative inMobiNativeAds) {
        ImageView nativeAdIcon = adView.findViewById(R.id.adIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.adTitle);
        TextView nativeAdBody = adView.findViewById(R.id.adDescription);
        Button nativeAdCallToAction = adView.findViewById(R.id.adAction);
        FrameLayout adChoicesContainer = adView.findViewById(R.id.adContent);
        RatingBar ratingBar = adView.findViewById(R.id.adRating);

        // Picasso loads the icon asynchronously, so the image can appear after the view is already
        // on screen.
        Picasso
                .get()
                .load(inMobiNativeAds.getAdIconUrl())
                .into(nativeAdIcon);

        nativeAdTitle.setText(inMobiNativeAds.getAdTitle());
        nativeAdBody.setText(inMobiNativeAds.getAdDescription());
        nativeAdCallToAction.setText(inMobiNativeAds.getAdCtaText());

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // widthPixels is the current window width in pixels, so it changes with orientation, for
        // example 1080 in portrait and a larger value in landscape on the same phone.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        // The SDK builds the primary view at this width, using adChoicesContainer and parent as
        // its context views.
        View primaryView = inMobiNativeAds.getPrimaryViewOfWidth(activity, adChoicesContainer, parent, width);

        adChoicesContainer.addView(primaryView);
        float rating = inMobiNativeAds.getAdRating();
        // A rating of 0 is treated as no rating, so the bar is left untouched.
        if (rating != 0.0f) {
            ratingBar.setRating(rating);
        }

        // Hidden after setting, so the rating is never visible in this layout.
        ratingBar.setVisibility(View.GONE);

        // Every tap reports a click and opens the landing page through the SDK, which records the
        // click.
        nativeAdCallToAction.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });
        nativeAdIcon.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });
        nativeAdTitle.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });
        nativeAdBody.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });

        // The view comes from an inflate with a null root, so normally it has no parent yet.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        parent.addView(adView);


    }

    /**
     * Attaches the 320x50 InMobi banner from inMobiBanner, which is set only on a successful load,
     * and gives it an InMobiBannerStatusListener for the label and container. The label ends
     * INVISIBLE.
     */
    public static void showInMobiBanner(FrameLayout adContainer, TextView loadingLabel) {
        loadingLabel.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        if (inMobiBanner != null) {
            if (inMobiBanner.getParent() != null) {
                ((ViewGroup) inMobiBanner.getParent()).removeView(inMobiBanner);
            }
            // The listener is set before addView, replacing the load listener from
            // loadInMobiBannerAd.
            inMobiBanner.setListener(new InMobiBannerStatusListener(loadingLabel, adContainer));
            adContainer.addView(inMobiBanner);
        }
        // INVISIBLE keeps the label's space even when the banner was attached.
        loadingLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Same as bindNativeAdFullWidth, but requests a primary view one quarter of the screen width.
     * Integer division makes 1080 px give 270 and 1081 px also give 270.
     */
    public static void bindNativeAdQuarterWidth(final Activity activity, View adView, final FrameLayout parent, final InMobiNative inMobiNativeAds) {
        ImageView nativeAdIcon = adView.findViewById(R.id.adIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.adTitle);
        TextView nativeAdBody = adView.findViewById(R.id.adDescription);
        Button nativeAdCallToAction = adView.findViewById(R.id.adAction);
        FrameLayout adChoicesContainer = adView.findViewById(R.id.adContent);
        RatingBar ratingBar = adView.findViewById(R.id.adRating);

        Picasso
                .get()
                .load(inMobiNativeAds.getAdIconUrl())
                .into(nativeAdIcon);

        nativeAdTitle.setText(inMobiNativeAds.getAdTitle());
        nativeAdBody.setText(inMobiNativeAds.getAdDescription());
        nativeAdCallToAction.setText(inMobiNativeAds.getAdCtaText());

        DisplayMetrics displayMetrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        // The quarter-width view fits beside the texts in the banner layout.
        View primaryView = inMobiNativeAds.getPrimaryViewOfWidth(activity, adChoicesContainer, parent, width / 4);

        adChoicesContainer.addView(primaryView);
        float rating = inMobiNativeAds.getAdRating();
        if (rating != 0.0f) {
            ratingBar.setRating(rating);
        }

        ratingBar.setVisibility(View.GONE);

        nativeAdCallToAction.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });
        nativeAdIcon.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });
        nativeAdTitle.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });
        nativeAdBody.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });

        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        parent.addView(adView);
    }

    /**
     * Shows inMobiInterstitial when ready, with InterstitialLaunchListener doing the navigation.
     * When it is missing or not ready, the standard navigation runs at once.
     */
    public static void showInMobiInterstitialThen(final Activity activity, final Intent intent,
                                                  final Boolean isStartActivity, Boolean finishCurrentActivity) {
        if (inMobiInterstitial != null) {
            // The listener is set before the readiness check, so it replaces the load listener
            // even when nothing is shown.
            inMobiInterstitial.setListener(new InterstitialLaunchListener(activity, intent, isStartActivity, finishCurrentActivity));
            // isReady is false while the request is pending or after a failed load, which sends
            // control to the immediate navigation.
            if (inMobiInterstitial.isReady()) {
                inMobiInterstitial.show();
            } else {
                if (isStartActivity) {
                    activity.startActivity(intent);
                    if (finishCurrentActivity) {
                        activity.finish();
                    }
                } else {
                    activity.finish();
                }
            }
        } else {
            if (isStartActivity) {
                activity.startActivity(intent);
                if (finishCurrentActivity) {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Same as bindNativeAdFullWidth at full screen width, but hides the adContent container after
     * adding the primary view, so only icon, texts and CTA show.
     */
    public static void bindNativeAdSmall(final Activity activity, View adView, final FrameLayout parent, final InMobiNative inMobiNativeAds) {
        ImageView nativeAdIcon = adView.findViewById(R.id.adIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.adTitle);
        TextView nativeAdBody = adView.findViewById(R.id.adDescription);
        Button nativeAdCallToAction = adView.findViewById(R.id.adAction);
        FrameLayout adChoicesContainer = adView.findViewById(R.id.adContent);
        RatingBar ratingBar = adView.findViewById(R.id.adRating);

        Picasso
                .get()
                .load(inMobiNativeAds.getAdIconUrl())
                .into(nativeAdIcon);

        nativeAdTitle.setText(inMobiNativeAds.getAdTitle());
        nativeAdBody.setText(inMobiNativeAds.getAdDescription());
        nativeAdCallToAction.setText(inMobiNativeAds.getAdCtaText());

        DisplayMetrics displayMetrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        View primaryView = inMobiNativeAds.getPrimaryViewOfWidth(activity, adChoicesContainer, parent, width);

        adChoicesContainer.addView(primaryView);
        float rating = inMobiNativeAds.getAdRating();
        if (rating != 0.0f) {
            ratingBar.setRating(rating);
        }

        ratingBar.setVisibility(View.GONE);

        nativeAdIcon.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });
        nativeAdCallToAction.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });
        nativeAdTitle.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });
        nativeAdBody.setOnClickListener(v -> {
            inMobiNativeAds.reportAdClickAndOpenLandingPage();
        });

        // The primary view is still created and added; it is only hidden with its container.
        adChoicesContainer.setVisibility(View.GONE);

        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        parent.addView(adView);


    }

    /**
     * Callback form: InterstitialDismissListener receives the callback, and onComplete runs at
     * once when there is no ready interstitial.
     */
    public static void showInMobiInterstitialOrRun(final AdCallback adCallback) {
        if (inMobiInterstitial != null) {
            // Set before the readiness check, as in showInMobiInterstitialThen.
            inMobiInterstitial.setListener(new InterstitialDismissListener(adCallback));
            if (inMobiInterstitial.isReady()) {
                inMobiInterstitial.show();
            } else {
                adCallback.onComplete();
            }
        } else {
            adCallback.onComplete();
        }
    }

    /**
     * Interstitial link after Unity. It records "ADCOLONY" for the key, none for "aiSplash", and
     * requests an interstitial whose fill is stored in adColonyInterstitial. No fill or an empty
     * id continues with loadInMobiInterstitialAd and the "inmobi_interstitial" preference.
     */
    public static void loadAdColonyInterstitial(final Activity activity, String ID, final String actionTag) {

        if (!actionTag.equals("aiSplash")) {
            if (actionTag.equals("aiWelcome")) {
                interstitialWelcomeNetwork = "ADCOLONY";
            } else if (actionTag.equals("aiCommon")) {
                commonAdNetwork = "ADCOLONY";
            } else if (actionTag.equals("aiExit")) {
                exitAdNetwork = "ADCOLONY";
            } else if (actionTag.equals("aiLogin")) {
                homeAdNetwork = "ADCOLONY";
            }
        }

        // A null or empty zone id skips AdColony and goes straight to InMobi.
        if (ID != null && !ID.equals("")) {
            AdColony.requestInterstitial(ID, new AdColonyInterstitialListener() {
                @Override
                public void onExpiring(AdColonyInterstitial interstitial) {
                }

                @Override
                public void onRequestFilled(AdColonyInterstitial interstitial) {

                    // Each fill replaces the shared field, whichever slot key asked for it.
                    adColonyInterstitial = interstitial;

                }

                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    // No fill passes the same key to InMobi, the last interstitial link.
                    loadInMobiInterstitialAd(activity, MyApp.getPref("inmobi_interstitial"), actionTag);
                }


            }, new AdColonyAdOptions());
        } else {
            loadInMobiInterstitialAd(activity, MyApp.getPref("inmobi_interstitial"), actionTag);
        }


    }

    /**
     * Renders the latest InMobi native, inMobiNative, for any key, if it is ready. anMenu,
     * anSmall, anSmallHome, anSmallScroll, anScroll and anMedium use the small layout with
     * bindNativeAdSmall. anBanner and anBannerHome use the banner layout at quarter width. anPopup
     * and every other key use the full layout. The label is hidden at the end whether or not an ad
     * was bound.
     */
    public static void showInMobiNative(Activity activity, FrameLayout adContainer, TextView loadingLabel, String actionTag) {

        loadingLabel.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }

        // isReady excludes an InMobi ad that has not finished loading.
        if (inMobiNative != null && inMobiNative.isReady()) {

            if (actionTag.equals("anMenu")) {
                // Inflating with a null root drops the XML root's layout_width and layout_height.
                // The view gets the container's default params when it is added.
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                bindNativeAdSmall(activity, adView, adContainer, inMobiNative);
            } else if (actionTag.equals("anSmall")) {
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                bindNativeAdSmall(activity, adView, adContainer, inMobiNative);
            } else if (actionTag.equals("anSmallHome")) {
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                bindNativeAdSmall(activity, adView, adContainer, inMobiNative);
            } else if (actionTag.equals("anSmallScroll")) {
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                bindNativeAdSmall(activity, adView, adContainer, inMobiNative);
            } else if (actionTag.equals("anScroll")) {
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                bindNativeAdSmall(activity, adView, adContainer, inMobiNative);
            } else if (actionTag.equals("anPopup")) {
                // "anPopup" gets the full layout, the same as the final else.
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout, null);

                bindNativeAdFullWidth(activity, adView, adContainer, inMobiNative);

            } else if (actionTag.equals("anMedium")) {
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                bindNativeAdSmall(activity, adView, adContainer, inMobiNative);
            } else if (actionTag.equals("anBanner")) {
                // The banner layout pairs with the quarter-width primary view.
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_banner, null);
                bindNativeAdQuarterWidth(activity, adView, adContainer, inMobiNative);
            } else if (actionTag.equals("anBannerHome")) {
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_banner, null);
                bindNativeAdQuarterWidth(activity, adView, adContainer, inMobiNative);
            } else {

                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout, null);

                bindNativeAdFullWidth(activity, adView, adContainer, inMobiNative);
            }

        }

        // GONE, so the placeholder takes no space afterwards.
        loadingLabel.setVisibility(View.GONE);
    }

    /**
     * Rewarded link after Unity. It records "ADCOLONY" for the arv key, requests an interstitial
     * for the reward zone and stores a fill in adColonyRewardedInterstitial. No fill or an empty
     * id continues with loadInMobiInterstitial and the "inmobi_reward" preference.
     */
    public static void loadAdColonyRewardInterstitial(final Activity activity, String ID, String actionTag) {

        if (actionTag.equals("arvCommon")) {
            adNetworkArvCommon = "ADCOLONY";
        } else if (actionTag.equals("arvRemoveTag")) {
            adNetworkArvRemoveTag = "ADCOLONY";
        } else if (actionTag.equals("arvTemplates")) {
            adNetworkArvTemplates = "ADCOLONY";
        }

        if (ID != null && !ID.equals("")) {
            AdColony.requestInterstitial(ID, new AdColonyInterstitialListener() {
                @Override
                public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
                    // The parameter here shadows the field named adColonyInterstitial. The fill
                    // goes to the rewarded field only.
                    adColonyRewardedInterstitial = adColonyInterstitial;
                }

                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    // No fill hands the key to InMobi, the final rewarded link.
                    loadInMobiInterstitial(activity, MyApp.getPref("inmobi_reward"), actionTag);
                }

            }, new AdColonyAdOptions());
        } else {
            loadInMobiInterstitial(activity, MyApp.getPref("inmobi_reward"), actionTag);
        }


    }

    /**
     * Shows the rewarded InMobi interstitial, with InterstitialResumeListener carrying the request
     * code and intent. When it is missing or not ready, nothing is shown and nothing navigates.
     */
    public static void showInMobiRewardInterstitial(int requestCode, Activity activity, Intent intent) {
        if (inMobiInterstitialAd != null) {
            // The listener is replaced even when the ad is not ready.
            inMobiInterstitialAd.setListener(new InterstitialResumeListener(activity, intent, requestCode));
            // A not-ready ad leaves the caller on the current screen with no callback.
            if (inMobiInterstitialAd.isReady()) {
                inMobiInterstitialAd.show();
            }
        }
    }

    /**
     * First link of the 320x50 chain for ab keys. It builds an AdMob banner that is anchored
     * adaptive at the full screen width in dp, or LARGE_BANNER for "ab90", and stores it under the
     * key as soon as loadAd is called. A failure or an empty id calls loadBanner with the key's
     * Facebook preference.
     */
    public static void loadAdMobBanner2(Activity activity, String adUnitID, String actionTag) {

        if (adUnitID != null && !adUnitID.equals("")) {

            admobBannerAdSlot6 = new com.google.android.gms.ads.AdView(activity);
            admobBannerAdSlot6.setAdUnitId(adUnitID);


            AdRequest adRequest = new AdRequest.Builder().build();
            // The display metrics give the window width in pixels for the adaptive size below.
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Width in dp is pixels divided by density, truncated. For example 1080 px at density
            // 2.625 gives 411 dp.
            int adWidth = (int) (widthPixels / density);

            // Anchored adaptive size for the current orientation at that width; the SDK picks the
            // height.
            com.google.android.gms.ads.AdSize size = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

            if (actionTag.equals("ab90")) {
                // LARGE_BANNER is AdMob's fixed 320x100 dp size, used for the "ab90" slot instead
                // of the adaptive one.
                admobBannerAdSlot6.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
            } else {
                admobBannerAdSlot6.setAdSize(size);
            }


            // The request starts before the slot assignment and listener below; both run in this
            // same call.
            admobBannerAdSlot6.loadAd(adRequest);

            if (admobBannerAdSlot6 != null) {

                // Any key other than these three is loaded but stored nowhere, and its failure
                // triggers no fallback.
                if (actionTag.equals("abHome")) {
                    abHomeBannerAdAdmob = admobBannerAdSlot6;
                } else if (actionTag.equals("abCommon")) {
                    abCommonBannerAdAdmob = admobBannerAdSlot6;
                } else if (actionTag.equals("ab90")) {
                    ab90BannerAdAdmob = admobBannerAdSlot6;
                }

                admobBannerAdSlot6.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        // Failure sends each key to Facebook with its own preference:
                        // "fb_banner_home", "fb_banner" or "fb_banner_90_medium".
                        if (actionTag.equals("abHome")) {
                            loadBanner(activity, MyApp.getPref("fb_banner_home"), actionTag);
                        } else if (actionTag.equals("abCommon")) {
                            loadBanner(activity, MyApp.getPref("fb_banner"), actionTag);
                        } else if (actionTag.equals("ab90")) {
                            loadBanner(activity, MyApp.getPref("fb_banner_90_medium"), actionTag);
                        }

                    }
                });
            }
        } else {

            // The empty-id path uses the same key-to-preference mapping as the failure callback.
            if (actionTag.equals("abHome")) {
                loadBanner(activity, MyApp.getPref("fb_banner_home"), actionTag);
            } else if (actionTag.equals("abCommon")) {
                loadBanner(activity, MyApp.getPref("fb_banner"), actionTag);
            } else if (actionTag.equals("ab90")) {
                loadBanner(activity, MyApp.getPref("fb_banner_90_medium"), actionTag);
            }

        }

    }

    /**
     * Attaches the 320x250 InMobi banner from inMobiBannerSecond, set on success in
     * loadInMobiBanner, with an InMobiBannerVisibilityListener. The label ends GONE.
     */
    public static void showInMobiBannerSecond(FrameLayout adContainer, TextView loadingLabel) {
        loadingLabel.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        if (inMobiBannerSecond != null) {
            if (inMobiBannerSecond.getParent() != null) {
                ((ViewGroup) inMobiBannerSecond.getParent()).removeView(inMobiBannerSecond);
            }
            adContainer.addView(inMobiBannerSecond);
            // The listener is set after addView here, the reverse of showInMobiBanner; both happen
            // before this method returns.
            inMobiBannerSecond.setListener(new InMobiBannerVisibilityListener(loadingLabel, adContainer));
        }
        loadingLabel.setVisibility(View.GONE);
    }
    /**
     * admobRewardedInterstitial is a scratch field in loadRewardedInterstitialAd. It holds the
     * loaded ad until it is copied into its slot, then goes back to null.
     */
    public static RewardedInterstitialAd admobRewardedInterstitial, admobRewardedInterstitialSlot2, admobRewardedInterstitialSlot3;
    /**
     * admobRewardedAdSlot1 is the scratch field of loadRewardedAd, set on load and cleared once
     * the ad is copied.
     */
    public static RewardedAd admobRewardedAdSlot1, admobRewardedAdSlot3, admobRewardedAdSlot4, admobRewardedAdSlot5;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial, admobInterstitialSlot7;
    public static NativeAd admobNativeAdSecond, admobNativeAdMain, admobNativeAdThird, admobNativeAdSlot11, admobNativeAdSlot15, admobNativeAdSlot16;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot16;
    /**
     * Last Facebook banner created by loadBanner, set before its load result.
     */
    public static AdView facebookBanner;
    public static com.facebook.ads.NativeAd facebookNativeAd;

    /**
     * Main 300x250-style slot. AdConfig.adFormat chooses between the asbCommon 300x250 banner, the
     * asnCommon native, the anSmall small native and the aiaBanner inline adaptive banner; any
     * other format behaves like the 300x250 case. In each branch the slot's network string chooses
     * the show routine, is reset to "ADMOB", and the matching AdMob loader starts the next chain.
     * Offline, only the placeholder is hidden and nothing loads.
     */
    public static void showAdInView(BannerSlot bannerSlot) {
        ViewGroup viewGroup = bannerSlot.container;
        TextView textView = bannerSlot.placeholder;

        // No network means no show and no reload, so the network strings keep their values.
        if (!isNetworkAvailable(bannerSlot.activity)) {
            textView.setVisibility(View.GONE);
        } else if (AdConfig.adFormat.equals("ADMOB_BANNER_300X250")) {
            viewGroup.setVisibility(View.VISIBLE);
            if (adNetworkAsbCommon.equals("ADMOB")) {
                showSmartBannerAd((FrameLayout) viewGroup, textView, "asbCommon");
            } else if (adNetworkAsbCommon.equals("FB")) {
                showBannerAdView((FrameLayout) viewGroup, textView, "asbCommon");
            } else if (adNetworkAsbCommon.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) viewGroup, textView);
            } else if (adNetworkAsbCommon.equals("ADCOLONY")) {
                showAdColonyView((FrameLayout) viewGroup, textView);
            } else if (adNetworkAsbCommon.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) viewGroup, textView);
            } else {
                textView.setVisibility(View.GONE);
            }
            // Reset before reloading. The 300x250 loaders that follow overwrite it with their own
            // name on fallback.
            adNetworkAsbCommon = "ADMOB";
            // The reload uses the "banner_300x250" preference for the AdMob id.
            loadAdMobBanner300x250(bannerSlot.activity, MyApp.getPref("banner_300x250"), "asbCommon");
        } else if (AdConfig.adFormat.equals("ADMOB_NATIVE")) {
            viewGroup.setVisibility(View.VISIBLE);
            if (adNetworkAsnCommon.equals("ADMOB")) {
                showNativeAd(bannerSlot.activity, (FrameLayout) viewGroup, textView, "asnCommon");
            } else if (adNetworkAsnCommon.equals("FB")) {
                showFacebookNativeAd(bannerSlot.activity, (FrameLayout) viewGroup, textView, "asnCommon");
            } else if (adNetworkAsnCommon.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) viewGroup, textView, "asnCommon");
            } else if (adNetworkAsnCommon.equals("INMOBI")) {
                showInMobiNative(bannerSlot.activity, (FrameLayout) viewGroup, textView, "asnCommon");
            } else {
                textView.setVisibility(View.GONE);
            }
            adNetworkAsnCommon = "ADMOB";
            loadNativeAd(bannerSlot.activity, MyApp.getPref("native_ads"), "asnCommon");
        } else if (AdConfig.adFormat.equals("ADMOB_NATIVE_SMALL")) {
            // The small-native branch does not make the container visible itself; the show
            // routines it calls do.
            if (smallNativeProvider.equals("ADMOB")) {
                showNativeAd(bannerSlot.activity, (FrameLayout) viewGroup, textView, "anSmall");
            } else if (smallNativeProvider.equals("FB")) {
                showFacebookNativeAd(bannerSlot.activity, (FrameLayout) viewGroup, textView, "anSmall");
            } else if (smallNativeProvider.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) viewGroup, textView, "anSmall");
            } else if (smallNativeProvider.equals("INMOBI")) {
                showInMobiNative(bannerSlot.activity, (FrameLayout) viewGroup, textView, "anSmall");
            } else {
                textView.setVisibility(View.GONE);
            }
            // Reset and reload the small native from the "native_small" preference.
            smallNativeProvider = "ADMOB";
            loadNativeAd(bannerSlot.activity, MyApp.getPref("native_small"), "anSmall");
        } else if (AdConfig.adFormat.equals("ADMOB_BANNER_INLINE_ADAPTIVE")) {
            viewGroup.setVisibility(View.VISIBLE);
            if (adNetworkAiaBanner.equals("ADMOB")) {
                // showBanner serves AdMob's aia fields, while showSmartBannerAd serves the asb
                // fields.
                showBanner((FrameLayout) viewGroup, textView, "aiaBanner");
            } else if (adNetworkAiaBanner.equals("FB")) {
                showBannerAdView((FrameLayout) viewGroup, textView, "aiaBanner");
            } else if (adNetworkAiaBanner.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) viewGroup, textView);
            } else if (adNetworkAiaBanner.equals("ADCOLONY")) {
                showAdColonyView((FrameLayout) viewGroup, textView);
            } else if (adNetworkAiaBanner.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) viewGroup, textView);
            } else {
                textView.setVisibility(View.GONE);
            }
            adNetworkAiaBanner = "ADMOB";
            // The inline slot reloads through loadAdMobBanner, whose fallback is the AppLovin
            // MREC.
            loadAdMobBanner(bannerSlot.activity, MyApp.getPref("banner_inline_adaptive"), "aiaBanner");
        } else {
            // Default branch, identical to the 300x250 case.
            viewGroup.setVisibility(View.VISIBLE);
            if (adNetworkAsbCommon.equals("ADMOB")) {
                showSmartBannerAd((FrameLayout) viewGroup, textView, "asbCommon");
            } else if (adNetworkAsbCommon.equals("FB")) {
                showBannerAdView((FrameLayout) viewGroup, textView, "asbCommon");
            } else if (adNetworkAsbCommon.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) viewGroup, textView);
            } else if (adNetworkAsbCommon.equals("ADCOLONY")) {
                showAdColonyView((FrameLayout) viewGroup, textView);
            } else if (adNetworkAsbCommon.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) viewGroup, textView);
            } else {
                textView.setVisibility(View.GONE);
            }
            adNetworkAsbCommon = "ADMOB";
            loadAdMobBanner300x250(bannerSlot.activity, MyApp.getPref("banner_300x250"), "asbCommon");
        }
    }

    /**
     * Common interstitial before navigation. Offline, it navigates directly. Online,
     * commonAdNetwork picks the show routine for "aiCommon", is reset to "ADMOB", and
     * loadInterstitial queues the next ad. An unknown network string shows nothing and also skips
     * navigation. The loading dialog is dismissed in every case, right after the show call starts
     * rather than after the ad closes.
     */
    public static void showInterstitialAndNavigate(Activity activity, Intent intent, Boolean bool, Boolean bool2) {
        // bool plays the startNext role and bool2 the finishCurrent role.
        if (!isNetworkAvailable(activity)) {
            if (bool) {
                activity.startActivity(intent);
                if (bool2) {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        } else {
            // Each show routine either displays an ad with its own navigation listener or
            // navigates at once.
            if (commonAdNetwork.equals("ADMOB")) {
                showInterstitialAd(activity, intent, bool, bool2, "aiCommon");
            } else if (commonAdNetwork.equals("FB")) {
                showInterstitial(activity, intent, bool, bool2, "aiCommon");
            } else if (commonAdNetwork.equals("APPLOVIN")) {
                showMaxInterstitialAd(activity, intent, bool, bool2);
            } else if (commonAdNetwork.equals("UNITY")) {
                // Unity reads its placement from the "unity_interstitial" preference at show time,
                // since loadUnityInterstitial stores no ad.
                showUnityAdThenStart(activity, MyApp.getPref("unity_interstitial"), bool, bool2, intent);
            } else if (commonAdNetwork.equals("ADCOLONY")) {
                showAdColonyInterstitial(activity, intent, bool, bool2);
            } else if (commonAdNetwork.equals("INMOBI")) {
                showInMobiInterstitialThen(activity, intent, bool, bool2);
            }
            // Reset before the reload, so the network string reflects only the new chain's
            // outcome.
            commonAdNetwork = "ADMOB";
            // The reload starts while a shown ad may still be on screen.
            loadInterstitial(activity, MyApp.getPref("interstitial"), "aiCommon");
        }
        // Runs on both the offline and online paths.
        StorageUtils.dismissLoadingDialog();
    }

    /**
     * Shows the "aiPlus" AdMob interstitial with the callback and reloads that slot from the
     * "interstitial_plus" preference. "aiPlus" never falls back to other networks. If neither
     * aiPlusInterstitialAd nor currentAdmobInterstitialAd is set, the callback runs at once.
     */
    public static void showPlusInterstitial(Activity activity, AdCallback callback) {
        if (isNetworkAvailable(activity)) {
            // The selection may reuse currentAdmobInterstitialAd from another slot when
            // aiPlusInterstitialAd is null.
            showInterstitialWithCallback(activity, callback, "aiPlus");
            // The reload starts right after the show call and does not wait for the callback.
            loadInterstitial(activity, MyApp.getPref("interstitial_plus"), "aiPlus");
        } else {
            // No ads: continue right away
            callback.onComplete();
        }
        // Dismissed on both paths, after the show or the immediate callback.
        StorageUtils.dismissLoadingDialog();
    }

    // Loads an AdMob interstitial for the slot; without a unit id or on failure, falls back to Facebook (except "aiPlus")
    public static void loadInterstitial(Activity activity, String str, String str2) {
        // Null or empty id: "aiPlus" stops here, every other known key goes to Facebook with its
        // own preference, and an unknown key does nothing.
        if (str == null || str.equals("")) {
            if (str2.equals("aiPlus")) {
                return;
            }
            if (str2.equals("aiSplash")) {
                loadFacebookInterstitial(activity, MyApp.getPref("fb_interstitial_splash"), str2);
            } else if (str2.equals("aiWelcome")) {
                loadFacebookInterstitial(activity, MyApp.getPref("fb_interstitial_welcome"), str2);
            } else if (str2.equals("aiCommon")) {
                loadFacebookInterstitial(activity, MyApp.getPref("fb_interstitial"), str2);
            } else if (str2.equals("aiExit")) {
                loadFacebookInterstitial(activity, MyApp.getPref("fb_interstitial_exit"), str2);
            } else if (str2.equals("aiLogin")) {
                loadFacebookInterstitial(activity, MyApp.getPref("fb_interstitial_login"), str2);
            }
        } else {
            // The callback receives the loaded ad; nothing is assigned until then.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, str, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Clearing the slot first means showInterstitialAd falls back to
                    // currentAdmobInterstitialAd for this key until a new load succeeds.
                    if (str2.equals("aiSplash")) {
                        aiSplashInterstitialAd = null;
                    } else if (str2.equals("aiWelcome")) {
                        aiWelcomeInterstitialAd = null;
                    } else if (str2.equals("aiCommon")) {
                        aiCommonInterstitialAd = null;
                    } else if (str2.equals("aiExit")) {
                        aiExitInterstitialAd = null;
                    } else if (str2.equals("aiLogin")) {
                        aiLoginInterstitialAd = null;
                    } else if (str2.equals("aiPlus")) {
                        aiPlusInterstitialAd = null;
                    }
                    loadAdError.getCode();
                    // "aiPlus" is cleared above but gets no Facebook fallback.
                    if (str2.equals("aiPlus")) {
                        return;
                    }
                    if (str2.equals("aiSplash")) {
                        loadFacebookInterstitial(activity, MyApp.getPref("fb_interstitial_splash"), str2);
                    } else if (str2.equals("aiWelcome")) {
                        loadFacebookInterstitial(activity, MyApp.getPref("fb_interstitial_welcome"), str2);
                    } else if (str2.equals("aiCommon")) {
                        loadFacebookInterstitial(activity, MyApp.getPref("fb_interstitial"), str2);
                    } else if (str2.equals("aiExit")) {
                        loadFacebookInterstitial(activity, MyApp.getPref("fb_interstitial_exit"), str2);
                    } else if (str2.equals("aiLogin")) {
                        loadFacebookInterstitial(activity, MyApp.getPref("fb_interstitial_login"), str2);
                    }
                }

                @Override
                public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    // A loaded ad replaces the slot's earlier one. Nothing here clears it after it
                    // is shown.
                    if (str2.equals("aiSplash")) {
                        aiSplashInterstitialAd = interstitialAd;
                    } else if (str2.equals("aiWelcome")) {
                        aiWelcomeInterstitialAd = interstitialAd;
                    } else if (str2.equals("aiCommon")) {
                        aiCommonInterstitialAd = interstitialAd;
                    } else if (str2.equals("aiExit")) {
                        aiExitInterstitialAd = interstitialAd;
                    } else if (str2.equals("aiLogin")) {
                        aiLoginInterstitialAd = interstitialAd;
                    } else if (str2.equals("aiPlus")) {
                        aiPlusInterstitialAd = interstitialAd;
                    }
                }
            });
        }
    }

    // Loads an AdMob native ad for the slot; without a unit id or on failure, falls back to Facebook
    public static void loadNativeAd(Activity activity, String str, String str2) {
        // Each key has its own Facebook preference, for example "anMenu" uses "fb_native_menu" and
        // "asnCommon" uses "fb_native_ads". "anExit" and "asnExit" share "fb_native_exit", and
        // "anScroll" and "asnScroll" share "fb_native_scroll".
        if (str != null && !str.equals("")) {
            // Video native ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            // NativeAdPlacementListener receives each loaded ad together with the key.
            // setAdChoicesPlacement(0) is ADCHOICES_TOP_LEFT.
            new AdLoader.Builder(activity, str).forNativeAd(new NativeAdPlacementListener(str2))
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // The error code is read but not used. The fallback below depends only on the
                    // key.
                    loadAdError.getCode();
                    if (str2.equals("anWelcome")) {
                        // "anWelcome" falls back with "fb_native_welcome_scroll", while
                        // "asnWelcome" uses "fb_native_welcome".
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_welcome_scroll"), str2);
                    } else if (str2.equals("anScroll")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_scroll"), str2);
                    } else if (str2.equals("anExit")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_exit"), str2);
                    } else if (str2.equals("anMenu")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_menu"), str2);
                    } else if (str2.equals("anMedium")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_medium"), str2);
                    } else if (str2.equals("anBanner")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_banner"), str2);
                    } else if (str2.equals("anBannerHome")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_banner_home"), str2);
                    } else if (str2.equals("anSmall")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_small"), str2);
                    } else if (str2.equals("anSmallHome")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_small_home"), str2);
                    } else if (str2.equals("anSmallScroll")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_small_scroll"), str2);
                    } else if (str2.equals("anPopup")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_popup"), str2);
                    } else if (str2.equals("asnHome")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_home"), str2);
                    } else if (str2.equals("asnCommon")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_ads"), str2);
                    } else if (str2.equals("asnExit")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_exit"), str2);
                    } else if (str2.equals("asnScroll")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_scroll"), str2);
                    } else if (str2.equals("asnWelcome")) {
                        loadFacebookNativeAd(activity, MyApp.getPref("fb_native_welcome"), str2);
                    }
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(0).setVideoOptions(videoOptions)
                    .build()).build().loadAd(new AdRequest.Builder().build());
        } else if (str2.equals("anWelcome")) {
            // Empty-id path with the same key-to-preference table as the failure callback. An
            // unknown key does nothing.
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_welcome_scroll"), str2);
        } else if (str2.equals("anScroll")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_scroll"), str2);
        } else if (str2.equals("anExit")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_exit"), str2);
        } else if (str2.equals("anMenu")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_menu"), str2);
        } else if (str2.equals("anMedium")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_medium"), str2);
        } else if (str2.equals("anBanner")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_banner"), str2);
        } else if (str2.equals("anBannerHome")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_banner_home"), str2);
        } else if (str2.equals("anSmall")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_small"), str2);
        } else if (str2.equals("anSmallHome")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_small_home"), str2);
        } else if (str2.equals("anSmallScroll")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_small_scroll"), str2);
        } else if (str2.equals("anPopup")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_popup"), str2);
        } else if (str2.equals("asnHome")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_home"), str2);
        } else if (str2.equals("asnCommon")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_ads"), str2);
        } else if (str2.equals("asnExit")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_exit"), str2);
        } else if (str2.equals("asnScroll")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_scroll"), str2);
        } else if (str2.equals("asnWelcome")) {
            loadFacebookNativeAd(activity, MyApp.getPref("fb_native_welcome"), str2);
        }
    }

    // Loads an AdMob rewarded ad; without a unit id or on failure, falls back to AppLovin
    public static void loadRewardedAd(Activity activity, String str, String str2) {
        // A failure or an empty id goes to loadMaxRewardedAd with the "applovin_reward"
        // preference. From there the chain runs AppLovin, Unity, AdColony and InMobi.
        if (str != null && !str.equals("")) {
            // The load is asynchronous; the slot fields change only inside onAdLoaded.
            RewardedAd.load(activity, str, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadAdError.getCode();
                    // The same key continues down the rewarded chain.
                    loadMaxRewardedAd(activity, MyApp.getPref("applovin_reward"), str2);
                }

                @Override
                public final void onAdLoaded(RewardedAd rewardedAd) {
                    // The loaded ad passes through the scratch field before being copied into its
                    // arv slot.
                    admobRewardedAdSlot1 = rewardedAd;
                    if (str2.equals("arvCommon")) {
                        arvCommonRewardedAd = admobRewardedAdSlot1;
                    } else if (str2.equals("arvTemplates")) {
                        arvTemplatesRewardedAd = admobRewardedAdSlot1;
                    } else if (str2.equals("arvRemoveTag")) {
                        arvRemoveTagRewardedAd = admobRewardedAdSlot1;
                    } else {
                        // Any slot key other than the three listed lands in arvCommonRewardedAd,
                        // the same field as "arvCommon".
                        arvCommonRewardedAd = rewardedAd;
                    }
                    // The scratch field is cleared once the slot holds the ad.
                    admobRewardedAdSlot1 = null;
                }
            });
        } else {
            // With no AdMob id, AppLovin is tried first.
            loadMaxRewardedAd(activity, MyApp.getPref("applovin_reward"), str2);
        }
    }

    /**
     * Loads an AdMob rewarded interstitial for "ariCommon", "ariTemplates" or "ariRemoveTag" into
     * admobRewardedInterstitialSlot2, 3 or 4; any other key lands in Slot2. No fallback network is
     * tried: an empty id returns at once and a failure only clears the scratch field.
     */
    public static void loadRewardedInterstitialAd(Activity activity, String str, String str2) {
        // Nothing is loaded or changed for a null or empty id.
        if (str == null || str.equals("")) {
            return;
        }
        RewardedInterstitialAd.load(activity, str, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // The slot fields keep any earlier ad after a failure.
                admobRewardedInterstitial = null;
                loadAdError.getCode();
            }

            @Override
            public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                admobRewardedInterstitial = rewardedInterstitialAd;
                // "ariCommon" and unknown keys share Slot2.
                if (str2.equals("ariCommon")) {
                    admobRewardedInterstitialSlot2 = admobRewardedInterstitial;
                } else if (str2.equals("ariTemplates")) {
                    admobRewardedInterstitialSlot3 = admobRewardedInterstitial;
                } else if (str2.equals("ariRemoveTag")) {
                    admobRewardedInterstitialSlot4 = admobRewardedInterstitial;
                } else {
                    admobRewardedInterstitialSlot2 = admobRewardedInterstitial;
                }
                // Cleared so the scratch field never outlives the copy.
                admobRewardedInterstitial = null;
            }
        });
    }

    /**
     * Attaches the AdMob inline adaptive banner for an aia key, with a BannerAdListener for the
     * label and layout. The label ends GONE.
     */
    public static void showBanner(FrameLayout frameLayout, TextView textView, String str) {
        textView.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        // Picks the preloaded banner for the slot; otherwise the last shown one is reused
        if (str.equals("aiaBannerHome") && admobBannerHome != null) {
            admobBannerAdSlot2 = admobBannerHome;
        } else if (str.equals("aiaBannerScroll") && admobBannerAdSlot5 != null) {
            admobBannerAdSlot2 = admobBannerAdSlot5;
        } else if (str.equals("aiaBanner") && admobBannerAdSlot3 != null) {
            admobBannerAdSlot2 = admobBannerAdSlot3;
        }
        // Null only if no aia banner has ever been chosen; the layout then stays visible and
        // empty.
        if (admobBannerAdSlot2 != null) {
            if (admobBannerAdSlot2.getParent() != null) {
                ((ViewGroup) admobBannerAdSlot2.getParent()).removeView(admobBannerAdSlot2);
            }
            frameLayout.addView(admobBannerAdSlot2);
            // The listener is replaced on each show for the current screen's views.
            admobBannerAdSlot2.setAdListener(new BannerAdListener(textView, frameLayout));
        }
        // GONE in all cases, even when nothing was attached.
        textView.setVisibility(View.GONE);
    }



    public static com.facebook.ads.NativeAd facebookNativeAdFirst;
    public static NativeAd admobNativeAdFirst;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialThird;
    /**
     * appLovinBannerAd is replaced on every loadAppLovinBanner call with a non-empty id.
     * appLovinBannerLoaded is not assigned by the loaders shown.
     */
    public static MaxAdView appLovinBannerAd;
    public static MaxAdView appLovinBannerLoaded;
    /**
     * AppLovin interstitial being loaded by loadAppLovinInterstitial, copied to maxInterstitialAd
     * on load.
     */
    public static MaxInterstitialAd appLovinInterstitialAd;
    public static RewardedInterstitialAd admobRewardedInterstitialFirst;
    public static RewardedInterstitialAd admobRewardedInterstitialSecond;
    public static RewardedInterstitialAd admobRewardedInterstitialThird;
    public static com.google.android.gms.ads.AdView admobAdViewFirst;
    public static AdView facebookAdViewFirst;
    public static com.google.android.gms.ads.AdView admobAdViewSecond;
    public static AdView facebookAdViewSecond;
    public static AdView facebookAdViewThird;
    public static AdView facebookAdViewFourth;
    public static AdView facebookAdViewFifth;
    public static AdView facebookAdViewSixth;
    public static AdColonyAdView adColonyAdView;
    public static com.facebook.ads.NativeAd facebookNativeAdSecond;
    public static com.facebook.ads.NativeAd facebookNativeAdThird;
    public static com.facebook.ads.NativeAd facebookNativeAdFourth;
    public static com.facebook.ads.NativeAd facebookNativeAdFifth;
    public static com.facebook.ads.NativeAd facebookNativeAdSixth;
    public static com.facebook.ads.NativeAd facebookNativeAdSeventh;
    public static NativeAd admobNativeAdFifth;
    public static com.facebook.ads.NativeAd facebookNativeAdEighth;
    public static com.facebook.ads.NativeAd facebookNativeAdNinth;

    // Loads an AdMob 300x250 banner; falls back to Facebook when the unit id is empty or loading fails
    public static void loadAdMobBanner300x250(Activity activity, String keyId, final String type) {
        // Empty id: each key goes to loadFacebookBannerAd with its own preference. The three aia
        // keys share "fb_banner_300x250" with "asbCommon".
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
            // The early return skips the AdMob request entirely.
            return;
        }
        // A new view per call. The previous one stays only in whichever asb field received it.
        admobBannerAdSlot11 = new com.google.android.gms.ads.AdView(activity);
        admobBannerAdSlot11.setAdUnitId(keyId);
        AdRequest adRequest = new AdRequest.Builder().build();
        // MEDIUM_RECTANGLE is the 300x250 dp AdMob size.
        admobBannerAdSlot11.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        admobBannerAdSlot11.loadAd(adRequest);

        if (admobBannerAdSlot11 != null) {
            // The listener is added after loadAd in this same call.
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
            // Stored under its asb key right after loadAd. The aia keys have no 300x250 AdMob
            // field and are only loaded.
            if (type.equals("asbHome")) {
                asbHomeBannerAdAdmob = admobBannerAdSlot11;
            } else if (type.equals("asbWelcome")) {
                asbWelcomeBannerAdAdmob = admobBannerAdSlot11;
            } else if (type.equals("asbExit")) {
                asbExitBannerAdAdmob = admobBannerAdSlot11;
            } else if (type.equals("asbCommon")) {
                asbCommonBannerAdAdmob = admobBannerAdSlot11;
            } else if (type.equals("asbScroll")) {
                asbScrollBannerAdAdmob = admobBannerAdSlot11;
            }
        }
    }

    /**
     * Second banner slot. AdConfig.banner90AdType selects the "ab90" banner or the "anMedium"
     * native; any other value behaves like the banner case. It follows the same show, reset to
     * "ADMOB" and reload sequence as showBannerAd, using the "banner_90_medium" and
     * "native_medium" preferences for the reloads.
     */
    public static void showBanner90(BannerSlot bannerSlot) {

        Activity context = bannerSlot.activity;
        ViewGroup container = bannerSlot.container;
        TextView textView = bannerSlot.placeholder;

        // Offline: hide the placeholder and stop; no reload.
        if (!isNetworkAvailable(context)) {
            textView.setVisibility(View.GONE);
            return;
        }

        // The banner branch and the final else run the same code.
        if (AdConfig.banner90AdType.equals("ADMOB_BANNER_90")) {
            container.setVisibility(View.VISIBLE);
            if (banner90Network.equals("ADMOB")) {
                showAdmobBanner((FrameLayout) container, textView, "ab90");
            } else if (banner90Network.equals("FB")) {
                showFbBanner((FrameLayout) container, textView, "ab90");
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

            // Reset before the reload; the 320x50 loaders overwrite it on fallback.
            banner90Network = "ADMOB";

            loadAdMobBanner2((Activity) context, MyApp.getPref("banner_90_medium"), "ab90");
        } else if (AdConfig.banner90AdType.equals("ADMOB_NATIVE_MEDIUM")) {

            // The native branch leaves container visibility to the show routine it calls.
            if (adNetworkAnMedium.equals("ADMOB")) {
                showNativeAd(context, (FrameLayout) container, textView, "anMedium");
            } else if (adNetworkAnMedium.equals("FB")) {
                showFacebookNativeAd(context, (FrameLayout) container, textView, "anMedium");
            } else if (adNetworkAnMedium.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) container, textView, "anMedium");
            } else if (adNetworkAnMedium.equals("INMOBI")) {
                showInMobiNative(context, (FrameLayout) container, textView, "anMedium");
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAnMedium = "ADMOB";

            // Reload for "anMedium"; its Facebook fallback uses "fb_native_medium".
            loadNativeAd(context, MyApp.getPref("native_medium"), "anMedium");
        } else {
            // Default branch, identical to the "ADMOB_BANNER_90" case.
            container.setVisibility(View.VISIBLE);
            if (banner90Network.equals("ADMOB")) {
                showAdmobBanner((FrameLayout) container, textView, "ab90");
            } else if (banner90Network.equals("FB")) {
                showFbBanner((FrameLayout) container, textView, "ab90");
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

    /**
     * 320x50 link after Facebook. It records "APPLOVIN" for "abCommon" or "ab90", builds a
     * MaxAdView with match-parent width and the adaptive banner height, and loads it with auto
     * refresh stopped. On success the view becomes maxBannerAdView. On failure or an empty id the
     * key goes to loadUnityBanner with the "unity_banner" preference. loadFacebookBannerAd also
     * routes asb and aia keys here.
     */
    public static void loadAppLovinBanner(Activity activity, String unitID, final String type) {
        if (!type.equals("abHome")) {
            if (type.equals("abCommon")) {
                adBannerProvider = "APPLOVIN";
            } else if (type.equals("ab90")) {
                banner90Network = "APPLOVIN";
            }
        }

        // An empty id jumps to Unity with the same key.
        if (unitID == null || unitID.equals("")) {
            loadUnityBanner(activity, MyApp.getPref("unity_banner"), type);
            return;
        }

        // A new view per call; only onAdLoaded publishes it.
        appLovinBannerAd = new MaxAdView(unitID, activity);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // getAdaptiveSize gives the height in dp and dpToPx converts it. For example, a 50 dp
        // height at density 3 gives 150 px.
        int height = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        appLovinBannerAd.setLayoutParams(params);
        // The extra parameter asks the SDK for an adaptive banner, matching the height computed
        // above.
        appLovinBannerAd.setExtraParameter("adaptive_banner", "true");
        appLovinBannerAd.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        appLovinBannerAd.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        // The extra parameter set above lets stopAutoRefresh take effect at once, so the banner
        // does not reload on its own.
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

                // ad can be null here; only a non-null ad resizes and publishes the view.
                if (ad != null) {
                    AppLovinSdkUtils.Size adSize = ad.getSize();
                    int widthPx = adSize.getWidth();
                    int heightPx = adSize.getHeight();
                    // The minimum size follows the loaded ad's reported width and height.
                    appLovinBannerAd.setMinimumWidth(widthPx);
                    appLovinBannerAd.setMinimumHeight(heightPx);

                    if (appLovinBannerAd != null) {
                        // maxBannerAdView only changes after a successful load.
                        // appLovinBannerAd may already point to a newer view that is still
                        // loading.
                        maxBannerAdView = appLovinBannerAd;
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

                // Failure passes the key to Unity, then AdColony and InMobi.
                loadUnityBanner(activity, MyApp.getPref("unity_banner"), type);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }
        });
    }

    /**
     * Scroll slot. AdConfig.scrollAdType picks the asbScroll 300x250 banner, the asnScroll native,
     * the anSmallScroll small native or the aiaBannerScroll inline banner; any other value uses
     * the inline banner. Each branch shows through the slot's network string, resets it to "ADMOB"
     * and reloads from the matching preference.
     */
    public static void showScrollBanners(BannerSlot bannerSlot) {
        Activity context = bannerSlot.activity;
        ViewGroup container = bannerSlot.container;
        TextView textView = bannerSlot.placeholder;

        if (!isNetworkAvailable(context)) {
            textView.setVisibility(View.GONE);
            return;
        }

        // Offline was handled above, so every branch below both shows and reloads.
        if (AdConfig.scrollAdType.equals("ADMOB_BANNER_300X250")) {
            container.setVisibility(View.VISIBLE);
            if (adNetworkAsbScroll.equals("ADMOB")) {
                showSmartBannerAd((FrameLayout) container, textView, "asbScroll");
            } else if (adNetworkAsbScroll.equals("FB")) {
                showBannerAdView((FrameLayout) container, textView, "asbScroll");
            } else if (adNetworkAsbScroll.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) container, textView);
            } else if (adNetworkAsbScroll.equals("ADCOLONY")) {
                showAdColonyView((FrameLayout) container, textView);
            } else if (adNetworkAsbScroll.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) container, textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAsbScroll = "ADMOB";

            loadAdMobBanner300x250((Activity) context, MyApp.getPref("banner_300x250_scroll"), "asbScroll");
        } else if (AdConfig.scrollAdType.equals("ADMOB_NATIVE")) {
            container.setVisibility(View.VISIBLE);
            if (adNetworkAsnScroll.equals("ADMOB")) {
                showNativeAd(context, (FrameLayout) container, textView, "asnScroll");
            } else if (adNetworkAsnScroll.equals("FB")) {
                showFacebookNativeAd(context, (FrameLayout) container, textView, "asnScroll");
            } else if (adNetworkAsnScroll.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) container, textView, "asnScroll");

                // With AppLovin as network, an AppLovin native load for "asnScroll" starts here as
                // well as the AdMob reload below, so two loads run for this slot.
                loadMaxNativeAd(context, MyApp.getPref("applovin_native"), "asnScroll");
            } else if (adNetworkAsnScroll.equals("INMOBI")) {
                showInMobiNative(context, (FrameLayout) container, textView, "asnScroll");
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAsnScroll = "ADMOB";

            loadNativeAd(context, MyApp.getPref("native_scroll"), "asnScroll");
        } else if (AdConfig.scrollAdType.equals("ADMOB_NATIVE_SMALL")) {
            // The small-native branch leaves container visibility to the show routines.
            if (adNetworkAnSmallScroll.equals("ADMOB")) {
                showNativeAd(context, (FrameLayout) container, textView, "anSmallScroll");
            } else if (adNetworkAnSmallScroll.equals("FB")) {
                showFacebookNativeAd(context, (FrameLayout) container, textView, "anSmallScroll");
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
                showAdColonyView((FrameLayout) container, textView);
            } else if (adNetworkAiaBannerScroll.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) container, textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAiaBannerScroll = "ADMOB";

            loadAdMobBanner((Activity) context, MyApp.getPref("banner_inline_adaptive_scroll"), "aiaBannerScroll");
        } else {
            // Default branch, identical to the inline adaptive case.
            container.setVisibility(View.VISIBLE);
            if (adNetworkAiaBannerScroll.equals("ADMOB")) {
                showBanner((FrameLayout) container, textView, "aiaBannerScroll");
            } else if (adNetworkAiaBannerScroll.equals("FB")) {
                showBannerAdView((FrameLayout) container, textView, "aiaBannerScroll");
            } else if (adNetworkAiaBannerScroll.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) container, textView);
            } else if (adNetworkAiaBannerScroll.equals("ADCOLONY")) {
                showAdColonyView((FrameLayout) container, textView);
            } else if (adNetworkAiaBannerScroll.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) container, textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAiaBannerScroll = "ADMOB";

            loadAdMobBanner((Activity) context, MyApp.getPref("banner_inline_adaptive_scroll"), "aiaBannerScroll");
        }
    }

    /**
     * Interstitial link after Facebook. It records "APPLOVIN" for the key, loads a
     * MaxInterstitialAd, and on success publishes it as maxInterstitialAd and records "APPLOVIN"
     * again. A failure or an empty id continues with loadUnityInterstitial and the
     * "unity_interstitial" preference.
     */
    public static void loadAppLovinInterstitial(Activity activity, String unitID, final String type) {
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

        // An empty id goes straight to Unity with the same key.
        if (unitID == null || unitID.equals("")) {
            loadUnityInterstitial(activity, MyApp.getPref("unity_interstitial"), type);
            return;
        }

        // A new ad object per call. maxInterstitialAd gets it only on load.
        appLovinInterstitialAd = new MaxInterstitialAd(unitID, activity);
        appLovinInterstitialAd.loadAd();
        appLovinInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // The shared field changes only after a successful load, so an older ready ad
                // stays showable while this one loads.
                maxInterstitialAd = appLovinInterstitialAd;
                // Recording the network again here restores "APPLOVIN" if a show entry point reset
                // the string to "ADMOB" while this load was running.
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

                // Failure passes the key to Unity, then AdColony and InMobi.
                loadUnityInterstitial(activity, MyApp.getPref("unity_interstitial"), type);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }
        });
    }

    /**
     * Welcome slot. AdConfig.welcomeAdType chooses the asbWelcome 300x250 banner or the asnWelcome
     * native, and any other value behaves like the banner case. In the first banner branch an
     * unknown network string leaves the placeholder as it was, whereas the fallback branch hides
     * it.
     */
    public static void showWelcomeBanners(BannerSlot bannerSlot) {

        Activity context = bannerSlot.activity;
        ViewGroup container = bannerSlot.container;
        TextView textView = bannerSlot.placeholder;

        if (!isNetworkAvailable(context)) {
            textView.setVisibility(View.GONE);
            return;
        }

        // This branch has no final else, unlike the default branch further down.
        if (AdConfig.welcomeAdType.equals("ADMOB_BANNER_300X250")) {
            container.setVisibility(View.VISIBLE);
            if (adNetworkAsbWelcome.equals("ADMOB")) {
                showSmartBannerAd((FrameLayout) container, textView, "asbWelcome");
            } else if (adNetworkAsbWelcome.equals("FB")) {
                showBannerAdView((FrameLayout) container, textView, "asbWelcome");
            } else if (adNetworkAsbWelcome.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) container, textView);
            } else if (adNetworkAsbWelcome.equals("ADCOLONY")) {
                showAdColonyView((FrameLayout) container, textView);
            } else if (adNetworkAsbWelcome.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) container, textView);
            }

            // Reset before the reload from "banner_300x250_welcome".
            adNetworkAsbWelcome = "ADMOB";

            loadAdMobBanner300x250((Activity) context, MyApp.getPref("banner_300x250_welcome"), "asbWelcome");
        } else if (AdConfig.welcomeAdType.equals("ADMOB_NATIVE")) {
            container.setVisibility(View.VISIBLE);
            if (adNetworkAsnWelcome.equals("ADMOB")) {
                showNativeAd(context, (FrameLayout) container, textView, "asnWelcome");
            } else if (adNetworkAsnWelcome.equals("FB")) {
                showFacebookNativeAd(context, (FrameLayout) container, textView, "asnWelcome");
            } else if (adNetworkAsnWelcome.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) container, textView, "asnWelcome");

                // With AppLovin as network, an extra AppLovin native load for "asnWelcome" starts
                // here alongside the AdMob reload.
                loadMaxNativeAd(context, MyApp.getPref("applovin_native"), "asnWelcome");
            } else if (adNetworkAsnWelcome.equals("INMOBI")) {
                showInMobiNative(context, (FrameLayout) container, textView, "asnWelcome");
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAsnWelcome = "ADMOB";

            loadNativeAd(context, MyApp.getPref("native_welcome"), "asnWelcome");
        } else {
            // Default branch; the same as the first one except that an unknown network hides the
            // placeholder.
            container.setVisibility(View.VISIBLE);
            if (adNetworkAsbWelcome.equals("ADMOB")) {
                showSmartBannerAd((FrameLayout) container, textView, "asbWelcome");
            } else if (adNetworkAsbWelcome.equals("FB")) {
                showBannerAdView((FrameLayout) container, textView, "asbWelcome");
            } else if (adNetworkAsbWelcome.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) container, textView);
            } else if (adNetworkAsbWelcome.equals("ADCOLONY")) {
                showAdColonyView((FrameLayout) container, textView);
            } else if (adNetworkAsbWelcome.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) container, textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            adNetworkAsbWelcome = "ADMOB";

            loadAdMobBanner300x250((Activity) context, MyApp.getPref("banner_300x250_welcome"), "asbWelcome");
        }
    }


    // Loads an AppLovin native ad for the given placement key, falling back to InMobi.
    public static void loadMaxNativeAd(Activity activity, String subKey, String key) {


        // Records "APPLOVIN" for the key. "anScroll", "anMenu" and "anBannerHome" record nothing.
        if (key.equals("anWelcome"))
            adNetworkAnWelcome = "APPLOVIN";
        else if (key.equals("anScroll")) {

        } else if (key.equals("anExit"))
            adNetworkAnExit = "APPLOVIN";
        else if (key.equals("anMenu")) {

        } else if (key.equals("anMedium")) {
            adNetworkAnMedium = "APPLOVIN";
        } else if (key.equals("anBanner")) {
            adNativeProvider = "APPLOVIN";
        } else if (key.equals("anBannerHome")) {


        } else if (key.equals("anSmall"))
            smallNativeProvider = "APPLOVIN";
        else if (key.equals("anSmallHome"))
            adNetworkAnSmallHome = "APPLOVIN";
        else if (key.equals("anSmallScroll"))
            adNetworkAnSmallScroll = "APPLOVIN";
        else if (key.equals("anPopup"))
            adNetworkAnPopup = "APPLOVIN";
        else if (key.equals("asnHome")) {
            adNetworkAsnHome = "APPLOVIN";
        } else if (key.equals("asnCommon")) {
            adNetworkAsnCommon = "APPLOVIN";
        } else if (key.equals("asnExit")) {
            adNetworkAsnExit = "APPLOVIN";
        } else if (key.equals("asnScroll")) {
            adNetworkAsnScroll = "APPLOVIN";
        } else if (key.equals("asnWelcome"))
            adNetworkAsnWelcome = "APPLOVIN";


        // A null or empty id skips to the InMobi native loader.
        if (subKey != null && !subKey.equals("")) {

            // anMenu, anScroll, anSmall, anSmallHome, anSmallScroll and anMedium use the small
            // layout, anBanner and anBannerHome the banner layout, and anPopup and all other keys
            // the full layout. Every binder maps the same view ids.
            MaxNativeAdViewBinder binder;
            if (key.equals("anMenu")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (key.equals("anScroll")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (key.equals("anSmall")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (key.equals("anSmallHome")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (key.equals("anSmallScroll")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (key.equals("anMedium")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            }  else if (key.equals("anPopup")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (key.equals("anBanner")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_banner)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (key.equals("anBannerHome")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_banner)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            }

            // The request view is built from the chosen binder and passed to loadAd below.
            applovinNativeAdView = new MaxNativeAdView(binder, activity);

            // A new loader per call; the field above keeps only the latest one.
            applovinNativeAdLoader = new MaxNativeAdLoader(subKey, activity);
            // The revenue listener receives revenue reports and ignores them.
            applovinNativeAdLoader.setRevenueListener(new NoOpAdListener());
            applovinNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                    super.onNativeAdLoaded(maxNativeAdView, maxAd);

                    // The rendered view is stored per key for showApplovinNative; an unknown key
                    // discards it.
                    if (key.equals("asnWelcome"))
                        applovinNativeAdViewSlot5 = maxNativeAdView;
                    else if (key.equals("asnHome"))
                        applovinNativeAdViewSlot6 = maxNativeAdView;
                    else if (key.equals("asnExit"))
                        applovinNativeAdViewSlot4 = maxNativeAdView;
                    else if (key.equals("anMenu"))
                        applovinNativeAdViewSlot7 = maxNativeAdView;
                    else if (key.equals("anSmall"))
                        applovinNativeAdViewSlot8 = maxNativeAdView;
                    else if (key.equals("anSmallHome"))
                        applovinNativeAdViewSlot9 = maxNativeAdView;
                    else if (key.equals("anSmallScroll"))
                        applovinNativeAdViewSlot10 = maxNativeAdView;
                    else if (key.equals("anScroll"))
                        appLovinNativeAdView = maxNativeAdView;
                    else if (key.equals("anMedium"))
                        applovinNativeAdView2 = maxNativeAdView;
                    else if (key.equals("anBanner"))
                        applovinNativeAdViewSlot13 = maxNativeAdView;
                    else if (key.equals("anBannerHome"))
                        applovinNativeAdViewSlot14 = maxNativeAdView;
                    else if (key.equals("anWelcome"))
                        applovinNativeAdViewSlot16 = maxNativeAdView;
                    else if (key.equals("anExit"))
                        applovinNativeAdViewSlot17 = maxNativeAdView;
                    else if (key.equals("anPopup"))
                        AdHelper.maxNativeAdView = maxNativeAdView;
                    else if (key.equals("asnCommon"))
                        applovinNativeAdViewSlot3 = maxNativeAdView;
                    else if (key.equals("asnScroll"))
                        applovinNativeAdViewSlot18 = maxNativeAdView;

                }

                @Override
                public void onNativeAdLoadFailed(String s, MaxError maxError) {

                    super.onNativeAdLoadFailed(s, maxError);




                    // Failure moves the key to the InMobi native loader, whose ad replaces
                    // inMobiNative for all keys.
                    loadInMobiNative(activity, MyApp.getPref("inmobi_native"), key);
                }


                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    super.onNativeAdClicked(ad);

                }
            });
            // The loader renders into applovinNativeAdView and delivers the result through the
            // listener.
            applovinNativeAdLoader.loadAd(applovinNativeAdView);


        } else loadInMobiNative(activity, MyApp.getPref("inmobi_native"), key);

    }

    /**
     * Attaches unityBannerView, which loadUnityBanner assigns before its load result, with a
     * BannerListener for the label and layout. This replaces the listener set in loadUnityBanner.
     * The label ends INVISIBLE.
     */
    public static void showBannerInLayout(FrameLayout frameLayout, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (unityBannerView != null) {
            if (unityBannerView.getParent() != null)
                ((ViewGroup) unityBannerView.getParent()).removeView(unityBannerView);
            frameLayout.addView(unityBannerView);
            // The listener is set after addView, for this screen's label and layout.
            unityBannerView.setListener(new BannerListener(textView, frameLayout));
        }
        // INVISIBLE keeps the label's space whether or not a banner was attached.
        textView.setVisibility(View.INVISIBLE);
    }


    // Loads an AppLovin rewarded ad; falls back to Unity when loading fails.
    public static void loadMaxRewardedAd(Activity activity, String subKey, String key) {

        // Records "APPLOVIN" for the arv key before the load.
        if(key.equals("arvCommon"))
            adNetworkArvCommon = "APPLOVIN";
        else if(key.equals("arvRemoveTag"))
            adNetworkArvRemoveTag = "APPLOVIN";
        else if(key.equals("arvTemplates"))
            adNetworkArvTemplates = "APPLOVIN";

        // A null or empty id goes straight to Unity's rewarded loader.
        if (subKey != null && !subKey.equals("")) {

            // getInstance returns the SDK's shared object for this unit id, so repeated calls
            // reuse one ad and replace its listener.
            applovinRewardedAd = MaxRewardedAd.getInstance(subKey, activity);
            // Unity is loaded only when the AppLovin load reports a failure.
            applovinRewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // Failure passes the key to Unity with the "unity_reward_social" preference.
                    loadUnityReward(activity, MyApp.getPref("unity_reward_social"), key);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                }

                public void onRewardedVideoStarted(MaxAd ad) {
                }

                public void onRewardedVideoCompleted(MaxAd ad) {
                }
            });
            // The listener is set before loadAd, so the failure fallback always runs.
            applovinRewardedAd.loadAd();
        } else loadUnityReward(activity, MyApp.getPref("unity_reward_social"), key);
    }

    /**
     * Shows the Unity interstitial for the placement with AdShowLauncher carrying the navigation
     * arguments; an empty placement navigates at once. Here isShowAd plays the startNext role:
     * true starts the intent and finish then finishes the activity; false only finishes it.
     */
    public static void showUnityAdThenStart(Activity activity, String unityInterstitialAdPlacementID, boolean isShowAd, boolean finish, Intent intent) {
        // The show is by placement id; nothing stored in fields is used.
        if (unityInterstitialAdPlacementID != null && !unityInterstitialAdPlacementID.equals(""))
            UnityAdsImplementation.show(activity, unityInterstitialAdPlacementID, new UnityAdsShowOptions(), new AdShowLauncher(isShowAd, activity, intent, finish));
        else {
            // Empty placement: navigation runs immediately, as in the other show methods.
            if (isShowAd) {
                activity.startActivity(intent);
                if (finish)
                    activity.finish();
            } else {
                activity.finish();
            }
        }
    }


    // Loads an AppLovin MREC banner; falls back to AdColony on failure or missing unit id.
    public static void loadMrecAd(Activity activity, String subKey, String key) {

        // Records "APPLOVIN" for asb or aia keys.
        if (key.equals("asbHome")) {
            adNetworkAsbHome = "APPLOVIN";
        } else if (key.equals("asbCommon")) {
            adNetworkAsbCommon = "APPLOVIN";
        } else if (key.equals("asbWelcome")) {
            adNetworkAsbWelcome = "APPLOVIN";
        } else if (key.equals("asbExit")) {
            adNetworkAsbExit = "APPLOVIN";
        } else if (key.equals("asbScroll")) {
            adNetworkAsbScroll = "APPLOVIN";
        } else if (key.equals("aiaBanner")) {
            adNetworkAiaBanner = "APPLOVIN";
        } else if (key.equals("aiaBannerHome")) {
            adNetworkAiaBannerHome = "APPLOVIN";
        } else if (key.equals("aiaBannerScroll")) {
            adNetworkAiaBannerScroll = "APPLOVIN";
        }

        // A null or empty id goes straight to AdColony's medium banner.
        if (subKey != null && !subKey.equals("")) {

            // MREC is AppLovin's 300x250 format.
            applovinBannerAd = new MaxAdView(subKey, MaxAdFormat.MREC, activity);



            // The layout params match 300x250 dp in pixels, centred; at density 3 that is 900x750
            // px.
            int widthPx = AppLovinSdkUtils.dpToPx(activity, 300);
            int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx, Gravity.CENTER);
            applovinBannerAd.setLayoutParams(params);

            // A transparent background avoids a coloured box around the ad while it loads.
            applovinBannerAd.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));


            // The extra parameter lets stopAutoRefresh take effect at once, so the MREC does not
            // reload on its own.
            applovinBannerAd.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            applovinBannerAd.stopAutoRefresh();

            // The view is stored in applovinBannerAd before loading, and onAdLoaded is empty, so
            // showApplovinBanner attaches it whether or not the load has finished.
            applovinBannerAd.loadAd();
            applovinBannerAd.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {


                }

                @Override
                public void onAdCollapsed(MaxAd ad) {


                }

                @Override
                public void onAdLoaded(MaxAd ad) {


                }

                @Override
                public void onAdDisplayed(MaxAd ad) {


                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                    // Failure passes the key to AdColony's medium banner, then InMobi.
                    loadAdColonyMediumBanner(activity, MyApp.getPref("adcolony_banner_300x250"), key);

                }

                @Override
                public void onAdClicked(MaxAd ad) {


                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {


                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }
            });


        } else loadAdColonyMediumBanner(activity, MyApp.getPref("adcolony_banner_300x250"), key);
    }


    /**
     * Shows the Unity rewarded ad from the "unity_reward_social" preference, with
     * CompletedAdLauncher holding the reward code, activity, intent and flags. With an empty
     * preference it does nothing, not even navigation.
     */
    public static void showUnityRewardAd(int reward, Activity activity, Intent intent, Boolean finishActivity, Boolean showAd) {
        String unityInterstitialAdPlacementID = MyApp.getPref("unity_reward_social");
        if (unityInterstitialAdPlacementID != null && !unityInterstitialAdPlacementID.equals("")) {
            // The launcher receives both flags and decides the navigation after the ad.
            UnityAds.show(activity, unityInterstitialAdPlacementID, new UnityAdsShowOptions(), new CompletedAdLauncher(reward, activity, intent, finishActivity, showAd));
        }
    }

    /**
     * These are replaced on every loadMaxNativeAd call with a non-empty unit id.
     */
    public static MaxNativeAdLoader applovinNativeAdLoader;


    public static com.google.android.gms.ads.AdView admobBannerAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialSecondary;
    public static NativeAd admobNativeAd;
    public static com.facebook.ads.NativeAd facebookNativeAdSlot1;
    public static com.facebook.ads.NativeAd facebookNativeAdSlot2;
    public static NativeAd admobNativeAdSecond3;

    // Loads a Facebook banner for the given slot; falls back to AppLovin when there is no placement id or loading fails.
    public static void loadBanner(final Activity activity, final String placementId, final String bannerType) {
        // Records "FB" for "abCommon" or "ab90"; "abHome" records nothing.
        if (!bannerType.equals("abHome")) {
            if (bannerType.equals("abCommon")) {
                adBannerProvider = "FB";
            }
            else if (bannerType.equals("ab90")) {
                banner90Network = "FB";
            }
        }
        // An empty id goes to AppLovin with the "applovin_banner" preference.
        if (placementId == null || placementId.equals("")) {
            loadAppLovinBanner(activity, MyApp.getPref("applovin_banner"), bannerType);
        }
        else {
            // BANNER_HEIGHT_90 is used only for "ab90"; every other key gets 50.
            AdSize adSize = null;
            if (bannerType.equals("abHome")) {
                adSize = AdSize.BANNER_HEIGHT_50;
            }
            else if (bannerType.equals("abCommon")) {
                adSize = AdSize.BANNER_HEIGHT_50;
            }
            else if (bannerType.equals("ab90")) {
                adSize = AdSize.BANNER_HEIGHT_90;
            }
            else {
                adSize = AdSize.BANNER_HEIGHT_50;
            }
            // The view is created with the chosen height and the placement id.
            AdView adView = new AdView(activity, placementId, adSize);
            // facebookBanner is overwritten on every call. The slot fields receive the view only
            // in onAdLoaded.
            facebookBanner = adView;
            try {
                AdListener listener = new AdListener() {

                    @Override
                    public final void onAdClicked(Ad ad) {
                    }

                    @Override
                    public final void onAdLoaded(Ad ad) {
                        // Each slot takes the view this call loaded; an unknown type is stored in
                        // no slot.
                        if (bannerType.equals("abHome")) {
                            abHomeBannerAd = adView;
                        }
                        else if (bannerType.equals("abCommon")) {
                            abCommonBannerAd = adView;
                        }
                        else if (bannerType.equals("ab90")) {
                            ab90BannerAd = adView;
                        }
                    }

                    @Override
                    public final void onError(Ad ad, AdError adError) {
                        adError.getErrorMessage();
                        adError.getErrorCode();
                        // Failure passes the same key to AppLovin, then Unity, AdColony and
                        // InMobi.
                        loadAppLovinBanner(activity, MyApp.getPref("applovin_banner"), bannerType);
                    }

                    @Override
                    public final void onLoggingImpression(Ad ad) {
                    }
                };

                // The listener is given in the load config, so onAdLoaded and onError refer to
                // this view.
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
            }
            catch (Exception e) {
            }
        }
    }


    /**
     * Attaches the AdColony 320x50 view from adColonyBannerAd, centred at wrap-content size. The
     * 300x250 entry points also call this method, so they show this small view rather than the
     * medium one in adColonyLoadedBanner.
     */
    public static void showAdColonyView(FrameLayout frameLayout, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        // Null means no AdColony banner has filled. The label then stays visible and the container
        // empty.
        if (adColonyBannerAd != null) {
            if (adColonyBannerAd.getParent() != null) {
                ((ViewGroup) adColonyBannerAd.getParent()).removeView(adColonyBannerAd);
            }
            // Gravity value 17 is Gravity.CENTER, so the banner centres both ways in the
            // container.
            adColonyBannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17));
            frameLayout.addView(adColonyBannerAd);
            // The label is hidden only when a view was attached.
            textView.setVisibility(View.INVISIBLE);
        }
    }
}
