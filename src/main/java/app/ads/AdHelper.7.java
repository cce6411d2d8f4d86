package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lansatia.applock.MyApp;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.inmobi.ads.InMobiBanner;
import java.util.Objects;
import androidx.fragment.app.d0_2;
import applock.ui.FaceDownLockBaseActivity;
import app.storage.StorageUtils;
import config.AdConfig;

public final class AdHelper {
    public static com.google.android.gms.ads.AdView admobBanner, admobBannerHome;
    public static RewardedInterstitialAd admobRewardedInterstitial, admobRewardedInterstitialSlot2, admobRewardedInterstitialSlot3, admobRewardedInterstitialSlot4;
    public static RewardedAd admobRewardedAdSlot1, admobRewardedAdSlot3, admobRewardedAdSlot4, admobRewardedAdSlot5;
    public static InterstitialAd admobInterstitial, admobInterstitialSecond, admobInterstitialSlot3, admobInterstitialFourth, admobInterstitialFifth, admobInterstitialSixth, admobInterstitialSlot7;
    public static String commonAdNetwork = "ADMOB", adNetworkAsbCommon = "ADMOB", adNetworkAiaBanner = "ADMOB";
    public static NativeAd admobNativeAdSecond, admobNativeAdMain, admobNativeAdThird, admobNativeAdSlot11, admobNativeAdSlot15, admobNativeAdSlot16;
    public static MaxNativeAdView maxNativeAdView, applovinNativeAdViewSlot13;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot2, admobBannerAdSlot3, admobBannerAdSlot5, admobBannerScroll, admobBannerAdSlot16;
    public static AdView facebookBanner, abHomeBannerAd, ab90BannerAd, asbHomeBannerAd, asbExitBannerAd, asbCommonBannerAd;
    public static com.facebook.ads.NativeAd anBannerAd, anWelcomeAd, anScrollAd, anSmallScrollAd, asnWelcomeAd, asnExitAd, asnCommonAd, asnScrollAd, facebookNativeAd;
    public static InMobiBanner inMobiBanner;
    public static String smallNativeProvider = "ADMOB", adNetworkAsnCommon = "ADMOB";

    /**
     * Shows whatever the current provider for this format holds, then resets the provider to
     * "ADMOB" and queues the next load for the same slot. Showing comes first so the view in hand
     * is placed before any reload for that slot starts.
     */
    public static void showAdInView(d0_2 adLoadTask) {
        ViewGroup viewGroup = (ViewGroup) adLoadTask.d;
        TextView textView = (TextView) adLoadTask.c;

        // Offline, only the label is hidden; the container keeps its current visibility and
        // nothing is loaded.
        if (!isNetworkAvailable((Activity) adLoadTask.b)) {
            textView.setVisibility(View.GONE);
        } else if (AdConfig.adFormat.equals("ADMOB_BANNER_300X250")) {
            viewGroup.setVisibility(View.VISIBLE);
            if (adNetworkAsbCommon.equals("ADMOB")) {
                showScrollBannerAd((FrameLayout) viewGroup, textView, "asbCommon");
            } else if (adNetworkAsbCommon.equals("FB")) {
                showBannerAdView((FrameLayout) viewGroup, textView, "asbCommon");
            } else if (adNetworkAsbCommon.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) viewGroup, textView);
            } else if (adNetworkAsbCommon.equals("ADCOLONY")) {
                showAdColonyBannerInLayout((FrameLayout) viewGroup, textView);
            } else if (adNetworkAsbCommon.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) viewGroup, textView);
            } else {
                textView.setVisibility(View.GONE);
            }
            // Reset after showing, so the next display starts from AdMob unless something changes
            // this field before then.
            adNetworkAsbCommon = "ADMOB";
            loadAdMobBanner3((Activity) adLoadTask.b, MyApp.getPref("banner_300x250"), "asbCommon");
        } else if (AdConfig.adFormat.equals("ADMOB_NATIVE")) {
            viewGroup.setVisibility(View.VISIBLE);
            if (adNetworkAsnCommon.equals("ADMOB")) {
                showNativeAd((Activity) adLoadTask.b, (FrameLayout) viewGroup, textView, "asnCommon");
            } else if (adNetworkAsnCommon.equals("FB")) {
                showNativeAd2((Activity) adLoadTask.b, (FrameLayout) viewGroup, textView, "asnCommon");
            } else if (adNetworkAsnCommon.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) viewGroup, textView, "asnCommon");
            } else if (adNetworkAsnCommon.equals("INMOBI")) {
                showInMobiNative((Activity) adLoadTask.b, (FrameLayout) viewGroup, textView, "asnCommon");
            } else {
                textView.setVisibility(View.GONE);
            }
            adNetworkAsnCommon = "ADMOB";
            loadNativeAd((Activity) adLoadTask.b, MyApp.getPref("native_ads"), "asnCommon");
        } else if (AdConfig.adFormat.equals("ADMOB_NATIVE_SMALL")) {
            // Unlike the other formats, this branch leaves the container's visibility as it is.
            if (smallNativeProvider.equals("ADMOB")) {
                showNativeAd((Activity) adLoadTask.b, (FrameLayout) viewGroup, textView, "anSmall");
            } else if (smallNativeProvider.equals("FB")) {
                showNativeAd2((Activity) adLoadTask.b, (FrameLayout) viewGroup, textView, "anSmall");
            } else if (smallNativeProvider.equals("APPLOVIN")) {
                showApplovinNative((FrameLayout) viewGroup, textView, "anSmall");
            } else if (smallNativeProvider.equals("INMOBI")) {
                showInMobiNative((Activity) adLoadTask.b, (FrameLayout) viewGroup, textView, "anSmall");
            } else {
                textView.setVisibility(View.GONE);
            }
            smallNativeProvider = "ADMOB";
            loadNativeAd((Activity) adLoadTask.b, MyApp.getPref("native_small"), "anSmall");
        } else if (AdConfig.adFormat.equals("ADMOB_BANNER_INLINE_ADAPTIVE")) {
            viewGroup.setVisibility(View.VISIBLE);
            if (adNetworkAiaBanner.equals("ADMOB")) {
                showBanner((FrameLayout) viewGroup, textView, "aiaBanner");
            } else if (adNetworkAiaBanner.equals("FB")) {
                showBannerAdView((FrameLayout) viewGroup, textView, "aiaBanner");
            } else if (adNetworkAiaBanner.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) viewGroup, textView);
            } else if (adNetworkAiaBanner.equals("ADCOLONY")) {
                showAdColonyBannerInLayout((FrameLayout) viewGroup, textView);
            } else if (adNetworkAiaBanner.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) viewGroup, textView);
            } else {
                textView.setVisibility(View.GONE);
            }
            adNetworkAiaBanner = "ADMOB";
            loadAdMobBanner((Activity) adLoadTask.b, MyApp.getPref("banner_inline_adaptive"), "aiaBanner");
        } else {
            viewGroup.setVisibility(View.VISIBLE);
            if (adNetworkAsbCommon.equals("ADMOB")) {
                showScrollBannerAd((FrameLayout) viewGroup, textView, "asbCommon");
            } else if (adNetworkAsbCommon.equals("FB")) {
                showBannerAdView((FrameLayout) viewGroup, textView, "asbCommon");
            } else if (adNetworkAsbCommon.equals("APPLOVIN")) {
                showApplovinBanner((FrameLayout) viewGroup, textView);
            } else if (adNetworkAsbCommon.equals("ADCOLONY")) {
                showAdColonyBannerInLayout((FrameLayout) viewGroup, textView);
            } else if (adNetworkAsbCommon.equals("INMOBI")) {
                showInMobiBannerSecond((FrameLayout) viewGroup, textView);
            } else {
                textView.setVisibility(View.GONE);
            }
            adNetworkAsbCommon = "ADMOB";
            loadAdMobBanner3((Activity) adLoadTask.b, MyApp.getPref("banner_300x250"), "asbCommon");
        }
    }

    /**
     * The first flag says whether to start the intent; the second says whether to finish after
     * starting it. With the first flag false, the activity is only finished. This holds on the
     * offline path; online, the provider method receives both flags.
     */
    public static void showInterstitialAndNavigate(Activity activity, Intent intent, Boolean bool, Boolean bool2) {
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
            // A provider name not listed here shows nothing from this method. The provider is
            // still reset and the next interstitial still loaded.
            if (commonAdNetwork.equals("ADMOB")) {
                showInterstitialAd(activity, intent, bool, bool2, "aiCommon");
            } else if (commonAdNetwork.equals("FB")) {
                showInterstitial(activity, intent, bool, bool2, "aiCommon");
            } else if (commonAdNetwork.equals("APPLOVIN")) {
                showMaxInterstitialAd(activity, intent, bool, bool2);
            } else if (commonAdNetwork.equals("UNITY")) {
                showUnityAdThenStart(activity, MyApp.getPref("unity_interstitial"), bool, bool2, intent);
            } else if (commonAdNetwork.equals("ADCOLONY")) {
                showAdColonyInterstitial(activity, intent, bool, bool2);
            } else if (commonAdNetwork.equals("INMOBI")) {
                showInMobiInterstitialThen(activity, intent, bool, bool2);
            }
            // Reset, then preload "aiCommon" for the next call. This runs whichever provider was
            // used.
            commonAdNetwork = "ADMOB";
            loadInterstitial(activity, MyApp.getPref("interstitial"), "aiCommon");
        }
        // Runs on both paths, so the loading dialog is dismissed online and offline.
        StorageUtils.dismissLoadingDialog();
    }

    /**
     * The next "aiPlus" interstitial is loaded right after the show call returns, using the
     * "interstitial_plus" key. That slot has no Facebook fallback in loadInterstitial.
     */
    public static void showPlusInterstitial(FaceDownLockBaseActivity activity, AdFinishedCallback callback) {
        if (isNetworkAvailable(activity)) {
            showInterstitialWithCallback(activity, callback, "aiPlus");
            loadInterstitial(activity, MyApp.getPref("interstitial_plus"), "aiPlus");
        } else {
            // No ads: continue right away
            callback.onFinished();
        }
        StorageUtils.dismissLoadingDialog();
    }

    // Loads an AdMob interstitial for the slot; without a unit id or on failure, falls back to Facebook (except "aiPlus")
    public static void loadInterstitial(Activity activity, String str, String str2) {
        // A null or empty unit id skips AdMob entirely. "aiPlus" then loads nothing; the other
        // known slots load from their own Facebook key; an unknown slot loads nothing.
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
            InterstitialAd.load(activity, str, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // The slot's field is cleared on failure, so a later show cannot pick up an ad
                    // left from an earlier load.
                    super.onAdFailedToLoad(loadAdError);
                    if (str2.equals("aiSplash")) {
                        admobInterstitialSecond = null;
                    } else if (str2.equals("aiWelcome")) {
                        admobInterstitialSlot3 = null;
                    } else if (str2.equals("aiCommon")) {
                        admobInterstitialFourth = null;
                    } else if (str2.equals("aiExit")) {
                        admobInterstitialFifth = null;
                    } else if (str2.equals("aiLogin")) {
                        admobInterstitialSixth = null;
                    } else if (str2.equals("aiPlus")) {
                        admobInterstitialSlot7 = null;
                    }
                    loadAdError.getMessage();
                    loadAdError.getCode();
                    com.google.android.gms.ads.AdView adView = admobBanner;
                    // "aiPlus" stops here, so a failed AdMob load for it leaves the slot empty
                    // until the next call.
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
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    if (str2.equals("aiSplash")) {
                        admobInterstitialSecond = interstitialAd;
                    } else if (str2.equals("aiWelcome")) {
                        admobInterstitialSlot3 = interstitialAd;
                    } else if (str2.equals("aiCommon")) {
                        admobInterstitialFourth = interstitialAd;
                    } else if (str2.equals("aiExit")) {
                        admobInterstitialFifth = interstitialAd;
                    } else if (str2.equals("aiLogin")) {
                        admobInterstitialSixth = interstitialAd;
                    } else if (str2.equals("aiPlus")) {
                        admobInterstitialSlot7 = interstitialAd;
                    }
                }
            });
        }
    }

    // Loads an AdMob native ad for the slot; without a unit id or on failure, falls back to Facebook
    public static void loadNativeAd(Activity activity, String str, String str2) {
        // Any non-empty unit id goes to AdMob. A null or empty id goes straight to the Facebook
        // chain below, with the same slot-to-key mapping used on failure.
        if (str != null && !str.equals("")) {
            // Video in native ads starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            new AdLoader.Builder(activity, str).forNativeAd(new NativeAdLoadedListener(str2))
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadAdError.getMessage();
                    loadAdError.getCode();
                    com.google.android.gms.ads.AdView adView = admobBanner;
                    // Slot-to-key mapping for the fallback. "anScroll" and "asnScroll" share
                    // "fb_native_scroll", and "anExit" and "asnExit" share "fb_native_exit". A
                    // slot not listed loads nothing.
                    if (str2.equals("anWelcome")) {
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
        // A null or empty unit id, or an AdMob failure, falls back to AppLovin with the same
        // "applovin_reward" key for every slot.
        if (str != null && !str.equals("")) {
            RewardedAd.load(activity, str, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadAdError.getMessage();
                    loadAdError.getCode();
                    com.google.android.gms.ads.AdView adView = admobBanner;
                    loadApplovinRewardedAd(activity, MyApp.getPref("applovin_reward"), str2);
                }

                @Override
                public final void onAdLoaded(RewardedAd rewardedAd) {
                    // admobRewardedAdSlot1 is used only as a hand-off. It is copied into the
                    // slot's field and cleared at the end of this callback, so after this call it
                    // never holds an ad.
                    admobRewardedAdSlot1 = rewardedAd;
                    if (str2.equals("arvCommon")) {
                        admobRewardedAdSlot3 = admobRewardedAdSlot1;
                    } else if (str2.equals("arvTemplates")) {
                        admobRewardedAdSlot4 = admobRewardedAdSlot1;
                    } else if (str2.equals("arvRemoveTag")) {
                        admobRewardedAdSlot5 = admobRewardedAdSlot1;
                    } else {
                        // Any slot key other than the three listed lands in admobRewardedAdSlot3,
                        // the same field as "arvCommon".
                        admobRewardedAdSlot3 = rewardedAd;
                    }
                    admobRewardedAdSlot1 = null;
                }
            });
        } else {
            loadApplovinRewardedAd(activity, MyApp.getPref("applovin_reward"), str2);
        }
    }

    public static void loadRewardedInterstitialAd(Activity activity, String str, String str2) {
        // No unit id means no load and no fallback. The slot keeps whatever ad it already had.
        if (str == null || str.equals("")) {
            return;
        }
        RewardedInterstitialAd.load(activity, str, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // Only the shared hand-off field is cleared on failure. Per-slot fields keep any
                // ad they held before.
                admobRewardedInterstitial = null;
                loadAdError.getMessage();
                loadAdError.getCode();
                Objects.toString(admobRewardedInterstitial);
            }

            @Override
            public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                // Same hand-off pattern as loadRewardedAd: copy into the slot's field, then clear
                // the shared one. Unknown slot keys land in admobRewardedInterstitialSlot2, like
                // "ariCommon".
                admobRewardedInterstitial = rewardedInterstitialAd;
                if (str2.equals("ariCommon")) {
                    admobRewardedInterstitialSlot2 = admobRewardedInterstitial;
                } else if (str2.equals("ariTemplates")) {
                    admobRewardedInterstitialSlot3 = admobRewardedInterstitial;
                } else if (str2.equals("ariRemoveTag")) {
                    admobRewardedInterstitialSlot4 = admobRewardedInterstitial;
                } else {
                    admobRewardedInterstitialSlot2 = admobRewardedInterstitial;
                }
                Objects.toString(admobRewardedInterstitial);
                admobRewardedInterstitial = null;
            }
        });
    }

    public static void showBanner(FrameLayout frameLayout, TextView textView, String str) {
        textView.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        // Clears the container before adding, so a repeat call does not stack banners in it.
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
        // If no banner has ever been picked, nothing is added and the container stays visible but
        // empty.
        if (admobBannerAdSlot2 != null) {
            // A view can have only one parent, and addView throws if it still has one. The same
            // banner object is reused across containers, so it is detached from its previous one
            // first.
            if (admobBannerAdSlot2.getParent() != null) {
                ((ViewGroup) admobBannerAdSlot2.getParent()).removeView(admobBannerAdSlot2);
            }
            frameLayout.addView(admobBannerAdSlot2);
            // The listener is set on each show, so callbacks refer to the current label and
            // container, not the ones from an earlier show.
            admobBannerAdSlot2.setAdListener(new BannerAdListener(textView, frameLayout));
        }
        // The label is hidden whether or not a banner was added.
        textView.setVisibility(View.GONE);
    }
}
