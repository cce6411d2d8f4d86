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
import java.util.Objects;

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
  public static String homeAdNetwork = "ADMOB"; // default
  public static String exitAdNetwork = "ADMOB"; // default
  public static String commonAdNetwork = "ADMOB"; // default

  // Banner providers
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

  /**
   * Records the chosen network for the slot before the unit id is checked, so the flag reads "FB"
   * even when the request goes straight to AppLovin. weightageCode must be non-null, since every
   * branch calls equals on it. "aiSplash" and "aiPlus" change no flag but still get a slot on
   * load.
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
    // A null or empty unit id skips Facebook entirely and passes the same code to AppLovin, so the
    // AppLovin loader has to accept every code used here.
    if (unitId == null || unitId.equals("")) {
      loadAppLovinInterstitial(activity, MyApp.getPref("applovin_interstitial"), weightageCode);
    } else {
      // This is a single shared field, and onAdLoaded reads it rather than the callback's ad. If a
      // second load starts before the first finishes, the first slot receives the second request's
      // object, so only one load should run at a time.
      facebookInterstitialPending = new com.facebook.ads.InterstitialAd(activity, unitId);
      com.facebook.ads.InterstitialAdListener listener = new com.facebook.ads.InterstitialAdListener() {
        @Override
        public void onInterstitialDismissed(Ad ad) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
          adError.getErrorMessage();
          com.google.android.gms.ads.AdView ignored = admobBanner;
          // A failed Facebook load retries once on AppLovin with the same code. The network flag
          // set above is left as "FB".
          loadAppLovinInterstitial(activity, MyApp.getPref("applovin_interstitial"), weightageCode);
        }

        @Override
        public void onAdLoaded(Ad ad) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
          // A slot is filled only after a successful load, so a non-null ai*Ad is a loaded
          // interstitial. A code outside this chain loads but is stored nowhere.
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
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onAdClicked(Ad ad) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onLoggingImpression(Ad ad) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }
      };

      // The listener must be attached through the load config. Loading without it gives no
      // onAdLoaded, so no slot would ever be filled.
      facebookInterstitialPending.loadAd(facebookInterstitialPending.buildLoadAdConfig().withAdListener(listener).build());
    }
  }

  // Moves the loaded AdColony banner into the given container and hides the placeholder text
  public static void showAdColonyBanner(FrameLayout layout, TextView placeholder) {
    // The placeholder is shown first and hidden only after a banner is attached, so with no banner
    // the container ends up empty with the placeholder visible.
    placeholder.setVisibility(View.VISIBLE);
    layout.setVisibility(View.VISIBLE);
    // Old children are cleared so that repeated calls never stack banners in the same container.
    if (layout.getChildCount() > 0) {
      layout.removeAllViews();
    }
    View banner = adColonyLoadedBanner;
    if (banner != null) {
      // A view can have only one parent, and addView throws IllegalStateException if the banner is
      // still attached to a previous container.
      if (banner.getParent() != null) {
        ((ViewGroup) adColonyLoadedBanner.getParent()).removeView(adColonyLoadedBanner);
      }
      adColonyLoadedBanner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
      layout.addView(adColonyLoadedBanner);
      // Each loaded banner is handed out once. A second call before a new load leaves the
      // container empty and the placeholder showing.
      adColonyLoadedBanner = null;
      placeholder.setVisibility(View.GONE);
    }
  }

  // Native Banner Layout add on
  public static void loadFacebookNativeAd(final Activity activity, String unitId, final String weightageCode) {
    // Flags are set before the unit id check, as in the interstitial path. "anScroll", "anMenu"
    // and "anBannerHome" change no flag but still get a slot below.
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

    // An empty or null unit id sends the request to AppLovin with the same code, and no Facebook
    // slot is touched.
    if (unitId == null || unitId.equals("")) {
      loadAppLovinNativeAd(activity, MyApp.getPref("applovin_native"), weightageCode);
    } else {
      facebookNativePending = new com.facebook.ads.NativeAd(activity, unitId);

      com.facebook.ads.NativeAdListener listener = new com.facebook.ads.NativeAdListener() {
        @Override
        public void onAdLoaded(Ad ad) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
          adError.getErrorMessage();
          com.google.android.gms.ads.AdView ignored = admobBanner;
          // The AppLovin fallback runs after the slot below has already been filled, so on error
          // the Facebook slot still refers to the object that failed.
          loadAppLovinNativeAd(activity, MyApp.getPref("applovin_native"), weightageCode);
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }
      };

      // The load is asynchronous, so the slot assignment that follows runs before onAdLoaded. Code
      // that reads these slots has to check the ad's loaded state itself.
      facebookNativePending.loadAd(facebookNativePending.buildLoadAdConfig().withAdListener(listener).build());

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
   * Converts density-independent pixels to device pixels, rounding to the nearest pixel. For
   * example, 50 dp at density 2.75 gives 137.5, which rounds to 138 px.
   */
  public static int dpToPx(Activity activity, int dp) {
    float density = activity.getResources().getDisplayMetrics().density;
    return Math.round((float) dp * density);
  }

  // 300x250 Facebook banner; falls back to AppLovin when no unit id is set or loading fails
  public static void loadFacebookBannerAd(final Activity activity, String unitId, final String weightageCode) {
    // Unlike the native path this is an else-if chain, so only the first matching code sets a
    // flag. Any other code leaves every flag unchanged.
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
    // The AppLovin fallback uses the 300x250 unit so the size matches the Facebook rectangle it
    // replaces.
    if (unitId == null || unitId.equals("")) {
      loadAppLovinBanner(activity, MyApp.getPref("applovin_banner_300x250"), weightageCode);
    } else {
      // This is the 300x250 medium rectangle, which is why the fallback above uses the 300x250
      // AppLovin key.
      AdSize adSize = AdSize.RECTANGLE_HEIGHT_250;
      AdView adView = new AdView(activity, unitId, adSize);
      // The banner is kept in the shared field so the assignments after loadAd can copy it into
      // its slot. A later call overwrites it.
      facebookBannerPending = adView;
      // An exception during listener setup or the load call is only printed. It does not trigger
      // the AppLovin fallback, and no slot is assigned.
      try {
        AdListener listener = new AdListener() {
          @Override
          public void onAdLoaded(Ad ad) {
            ad.getPlacementId();
            com.google.android.gms.ads.AdView ignored = admobBanner;
          }

          @Override
          public void onError(Ad ad, AdError adError) {
            adError.getErrorMessage();
            adError.getErrorCode();
            com.google.android.gms.ads.AdView ignored = admobBanner;
            // Only a reported error falls back to AppLovin. The slot assigned below keeps the
            // failed Facebook view.
            loadAppLovinBanner(activity, MyApp.getPref("applovin_banner_300x250"), weightageCode);
          }

          @Override
          public void onAdClicked(Ad ad) {
          }

          @Override
          public void onLoggingImpression(Ad ad) {
          }
        };

        // The slot is filled right after the request is issued, not in onAdLoaded, so it may hold
        // a banner that is still loading or has failed.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());

        if (weightageCode.equals("asbHome")) {
          asbHomeAd = facebookBannerPending;
        } else if (weightageCode.equals("asbWelcome")) {
          asbWelcomeAd = facebookBannerPending;
        } else if (weightageCode.equals("asbExit")) {
          asbExitAd = facebookBannerPending;
        } else if (weightageCode.equals("asbCommon")) {
          asbCommonAd = facebookBannerPending;
        } else if (weightageCode.equals("asbScroll")) {
          asbScrollAd = facebookBannerPending;
        } else if (weightageCode.equals("aiaBanner")) {
          asbCommonAd = facebookBannerPending;
        } else if (weightageCode.equals("aiaBannerHome")) {
          asbCommonAd = facebookBannerPending;
        } else if (weightageCode.equals("aiaBannerScroll")) {
          asbCommonAd = facebookBannerPending;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Only "abCommon" and "ab90" change a flag, and the flag is set even when no placement id is
   * given.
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
    // An empty or null id does nothing. Unlike the Facebook paths, there is no fallback network
    // here.
    if (adsProviderId != null && !adsProviderId.equals("")) {
      // InMobi placement ids are numeric. A non-numeric preference value throws
      // NumberFormatException to the caller.
      long placeholderId = Long.parseLong(adsProviderId);
      inMobiBannerPending = new InMobiBanner(activity, placeholderId);
      // The SDK size is set in dp while the layout params need pixels, so both are derived from
      // the same 320x50. At density 3 that gives 960x150 px.
      inMobiBannerPending.setBannerSize(320, 50);

      int widthInPixels = dpToPx(activity, 320);
      int heightInPixels = dpToPx(activity, 50);

      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthInPixels, heightInPixels, Gravity.CENTER_HORIZONTAL);
      inMobiBannerPending.setLayoutParams(layoutParams);

      inMobiBannerPending.setListener(new BannerAdEventListener() {
        @Override
        public void onAdLoadSucceeded(@NonNull InMobiBanner banner, @NonNull AdMetaInfo adMetaInfo) {
          super.onAdLoadSucceeded(banner, adMetaInfo);
          // The published banner changes only on success. A failed load keeps any earlier
          // inMobiBanner, and inMobiBannerPending still refers to the failed request.
          inMobiBanner = banner;
        }

        @Override
        public void onAdLoadFailed(@NonNull InMobiBanner banner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
          super.onAdLoadFailed(banner, inMobiAdRequestStatus);
          inMobiAdRequestStatus.getMessage();
          Objects.toString(inMobiAdRequestStatus.getStatusCode());
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onAdFetchSuccessful(@NonNull InMobiBanner banner, @NonNull AdMetaInfo adMetaInfo) {
          super.onAdFetchSuccessful(banner, adMetaInfo);
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onAdFetchFailed(@NonNull InMobiBanner banner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
          super.onAdFetchFailed(banner, inMobiAdRequestStatus);
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }
      });
      // The listener is set before load() so that no callback for this request is missed.
      inMobiBannerPending.load();
    }
  }

  /**
   * Uses the same slot codes as the Facebook interstitial path, setting the flag to "INMOBI"
   * instead. "aiSplash" changes nothing.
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

    // An empty or null id leaves inMobiInterstitial unchanged, and nothing falls back to another
    // network.
    if (adsProviderId != null && !adsProviderId.equals("")) {
      // Throws NumberFormatException if the stored id is not a decimal long.
      long placeholderId = Long.parseLong(adsProviderId);
      // The field is replaced as soon as the request is created, before any load result. Callers
      // must check that it is ready before showing it, and a failed load leaves this unusable
      // object in place.
      inMobiInterstitial = new InMobiInterstitial(activity, placeholderId, new InterstitialAdEventListener() {

        @Override
        public void onAdFetchSuccessful(@NonNull InMobiInterstitial interstitial, @NonNull AdMetaInfo adMetaInfo) {
          adMetaInfo.getBid();
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onAdLoadSucceeded(@NonNull InMobiInterstitial interstitial, @NonNull AdMetaInfo adMetaInfo) {
          adMetaInfo.getBid();
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onAdLoadFailed(@NonNull InMobiInterstitial interstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
          inMobiAdRequestStatus.getMessage();
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onAdDisplayFailed(@NonNull InMobiInterstitial interstitial) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onAdWillDisplay(@NonNull InMobiInterstitial interstitial) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onAdDisplayed(@NonNull InMobiInterstitial interstitial, @NonNull AdMetaInfo adMetaInfo) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onAdDismissed(@NonNull InMobiInterstitial interstitial) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onUserLeftApplication(@NonNull InMobiInterstitial interstitial) {
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onAdClicked(@NonNull InMobiInterstitial interstitial, @NonNull Map<Object, Object> map) {
          map.size();
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

        @Override
        public void onRewardsUnlocked(@NonNull InMobiInterstitial interstitial, @NonNull Map<Object, Object> rewards) {
          Objects.toString(rewards);
          com.google.android.gms.ads.AdView ignored = admobBanner;
        }

      });
      inMobiInterstitial.load();
    }
  }

}
