package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyInterstitial;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.unity3d.services.banners.BannerView;

import listeners.NoOpAdListener;

/**
 * Static holder for ads preloaded per placement. Each show method picks the slot named by the
 * placement string. The matching current* field keeps the last ad picked, so an unknown placement
 * or an empty slot reuses that earlier ad instead of showing nothing.
 */
public final class AdHelper {
    public static NativeAd anMenuNativeAd;
    public static NativeAd anSmallNativeAd;
    public static NativeAd anSmallHomeNativeAd;
    public static NativeAd anSmallScrollNativeAd;
    public static NativeAd anExitNativeAd;
    public static NativeAd anMediumNativeAd;
    public static NativeAd anBannerNativeAd;
    public static NativeAd anBannerHomeNativeAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd currentInterstitialAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiSplashInterstitialAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiWelcomeInterstitialAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiCommonInterstitialAd;
    public static MaxAdView maxBannerAdView;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiExitInterstitialAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiLoginInterstitialAd;
    public static MaxInterstitialAd maxInterstitialAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd aiPlusInterstitialAd;
    public static RewardedAd rewardedAd;
    public static RewardedAd currentRewardedAd;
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
    public static MaxNativeAdView maxNativeAdView;
    public static com.google.android.gms.ads.AdView currentBannerAd;
    public static com.google.android.gms.ads.AdView abHomeBannerAd;
    public static com.google.android.gms.ads.AdView abCommonBannerAd;
    public static BannerView unityBannerView;
    public static com.google.android.gms.ads.AdView ab90BannerAd;
    public static AdColonyAdView adColonyBannerView;
    public static com.google.android.gms.ads.AdView currentSmartBannerAd;
    public static AdColonyInterstitial adColonyInterstitial;
    public static com.google.android.gms.ads.AdView asbHomeBannerAd;
    public static AdColonyInterstitial adColonyRewardedInterstitial;
    public static com.google.android.gms.ads.AdView asbWelcomeBannerAd;
    public static InMobiBanner inMobiBanner;
    public static com.google.android.gms.ads.AdView asbExitBannerAd;
    public static InMobiBanner inMobiBannerSecond;
    public static com.google.android.gms.ads.AdView asbCommonBannerAd;
    public static InMobiBanner inMobiBannerThird;
    public static com.google.android.gms.ads.AdView asbScrollBannerAd;
    public static InMobiBanner inMobiBannerFourth;
    public static NativeAd currentNativeAd;
    public static NativeAd asnWelcomeNativeAd;
    public static NativeAd asnHomeNativeAd;
    public static InMobiInterstitial inMobiInterstitial;
    public static NativeAd asnExitNativeAd;
    public static InMobiInterstitial inMobiInterstitialSecond;
    public static NativeAd asnCommonNativeAd;
    public static NativeAd asnScrollNativeAd;
    public static NativeAd anWelcomeNativeAd;
    public static NativeAd anScrollNativeAd;
    public static NativeAd anPopupNativeAd;
    /**
     * Boxed Boolean, so a caller that unboxes it gets a NullPointerException if it is ever set to
     * null.
     */
    public static Boolean adFlag = Boolean.FALSE;
    public static String bannerAdNetwork = "ADMOB";
    public static String interstitialAdNetwork = "ADMOB";
    public static String nativeAdNetwork = "ADMOB";
    public static String rewardedAdNetwork = "ADMOB";

    /**
     * Shows the premium-template prompt. startNext and finishCurrent are unboxed only by the
     * listener that receives them, so they reach it unchanged. The dialog does not close from
     * outside taps or back; only its three click listeners act on it.
     */
    public static void showPremiumTemplateDialog(Activity activity, Boolean startNext, Boolean finishCurrent, Intent intent, String message) {
        Dialog dialog = new Dialog(activity, com.lansatia.applock.R.style.DialogFragment);
        dialog.setCanceledOnTouchOutside(false);
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, because
        // Android throws if window features change after the content is set.
        dialog.requestWindowFeature(1);
        dialog.setContentView(com.lansatia.applock.R.layout.premium_template_layout);
        dialog.getWindow().getAttributes().windowAnimations = com.lansatia.applock.R.style.DialogAnimation;
        TextView textView = (TextView) dialog.findViewById(com.lansatia.applock.R.id.text_premium);
        TextView headerView = (TextView) dialog.findViewById(com.lansatia.applock.R.id.header_premium);
        TextView noThanksView = (TextView) dialog.findViewById(com.lansatia.applock.R.id.tv_no_thanks);
        headerView.setText(activity.getResources().getString(com.lansatia.applock.R.string.premium_templates));
        textView.setText(message);
        ImageView closeView = (ImageView) dialog.findViewById(com.lansatia.applock.R.id.ic_close);
        RelativeLayout watchVideoView = (RelativeLayout) dialog.findViewById(com.lansatia.applock.R.id.watchVideo);
        closeView.setOnClickListener(new PremiumDialogCloseListener(dialog));
        noThanksView.setOnClickListener(new PremiumDialogNoThanksListener(dialog));
        watchVideoView.setOnClickListener(new PremiumDialogWatchVideoListener(activity, startNext, finishCurrent, intent, dialog));
        // Back does not dismiss the dialog, so the close, no-thanks and watch-video handlers are
        // the only ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Showing a dialog on a finishing activity can fail with a bad window token, so the dialog
        // is built but never shown in that case.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows the preloaded AdColony interstitial, or navigates straight away when none is loaded.
     * startNext and finishCurrent are unboxed, so null throws a NullPointerException.
     */
    public static void showAdColonyInterstitial(Activity activity, Intent intent, Boolean startNext, Boolean finishCurrent) {
        AdColonyInterstitial interstitial = AdHelper.adColonyInterstitial;
        if (interstitial != null) {
            // The listener goes on before show() so that dismissal callbacks reach this activity
            // and intent rather than an earlier screen's.
            interstitial.setListener(new AdColonyInterstitialNavigationListener(activity, intent, startNext, finishCurrent));
            AdHelper.adColonyInterstitial.show();
        } else if (startNext) {
            // No ad: start the next screen and finish this one only when asked. With startNext
            // false the current activity is simply finished.
            activity.startActivity(intent);
            if (finishCurrent) {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * When no rewarded interstitial is loaded, this does nothing at all: no message, no result and
     * no navigation.
     */
    public static void showAdColonyRewarded(int resultCode, Activity activity, Intent intent) {
        if (adColonyRewardedInterstitial != null) {
            // Replaces the process-wide AdColony reward listener. The result is delivered through
            // the per-ad listener set below.
            AdColony.setRewardListener(new NoOpAdListener());
            adColonyRewardedInterstitial.setListener(new AdColonyRewardedResultListener(activity, intent, resultCode));
            adColonyRewardedInterstitial.show();
        }
    }

    /**
     * Puts a standard AdMob banner into layout. The label view is shown while the banner is
     * swapped in, then hidden with INVISIBLE so it keeps its space. placement must be non-null
     * because equals is called on it.
     */
    public static void showBannerAd(FrameLayout layout, TextView view, String placement) {
        view.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        // Clears whatever an earlier call added, so repeated calls never stack banners.
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        // Use the banner preloaded for this placement, otherwise keep the last one
        if (placement.equals("abHome") && abHomeBannerAd != null) {
            currentBannerAd = abHomeBannerAd;
        } else if (placement.equals("abCommon") && abCommonBannerAd != null) {
            currentBannerAd = abCommonBannerAd;
        } else if (placement.equals("ab90")) {
            if (ab90BannerAd != null) {
                currentBannerAd = ab90BannerAd;
            }
        }
        // If no banner was ever loaded, layout stays visible but empty.
        if (currentBannerAd != null) {
            // One AdView is shared between screens through the static fields. A view with a parent
            // cannot be added again without an IllegalStateException, so it is first detached from
            // the previous screen's container.
            if (currentBannerAd.getParent() != null) {
                ((ViewGroup) currentBannerAd.getParent()).removeView(currentBannerAd);
            }
            layout.addView(currentBannerAd);
            // setAdListener replaces any listener attached by an earlier screen, so only this
            // layout and view react to later banner events.
            currentBannerAd.setAdListener(new BannerAdVisibilityListener(view, layout));
        }
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the AdMob interstitial for placement, or runs the same fallback navigation as
     * showAdColonyInterstitial. For example, "aiExit" with aiExitInterstitialAd null shows
     * whatever currentInterstitialAd held from an earlier placement.
     */
    public static void showInterstitialAd(Activity activity, Intent intent, Boolean startNext, Boolean finishCurrent, String placement) {
        // Use the interstitial preloaded for this placement, otherwise keep the last one
        if (placement.equals("aiSplash") && aiSplashInterstitialAd != null) {
            currentInterstitialAd = aiSplashInterstitialAd;
        } else if (placement.equals("aiWelcome") && aiWelcomeInterstitialAd != null) {
            currentInterstitialAd = aiWelcomeInterstitialAd;
        } else if (placement.equals("aiCommon") && aiCommonInterstitialAd != null) {
            currentInterstitialAd = aiCommonInterstitialAd;
        } else if (placement.equals("aiExit") && aiExitInterstitialAd != null) {
            currentInterstitialAd = aiExitInterstitialAd;
        } else if (placement.equals("aiLogin") && aiLoginInterstitialAd != null) {
            currentInterstitialAd = aiLoginInterstitialAd;
        } else if (placement.equals("aiPlus")) {
            if (aiPlusInterstitialAd != null) {
                currentInterstitialAd = aiPlusInterstitialAd;
            }
        }
        // Read once into a local so the null check and the callback setup see the same ad.
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = currentInterstitialAd;
        if (interstitialAd != null) {
            // The callback is attached before show() so that dismissal and show failures reach
            // this activity.
            interstitialAd.setFullScreenContentCallback(new InterstitialNavigationCallback(activity, intent, startNext, finishCurrent));
            currentInterstitialAd.show(activity);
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
     * Same placement choice as showInterstitialAd, but it hands control back through callback
     * instead of navigating.
     */
    public static void showInterstitialAdWithCallback(Activity activity, AdCallback callback, String placement) {
        // Use the interstitial preloaded for this placement, otherwise keep the last one
        if (placement.equals("aiSplash") && aiSplashInterstitialAd != null) {
            currentInterstitialAd = aiSplashInterstitialAd;
        } else if (placement.equals("aiWelcome") && aiWelcomeInterstitialAd != null) {
            currentInterstitialAd = aiWelcomeInterstitialAd;
        } else if (placement.equals("aiCommon") && aiCommonInterstitialAd != null) {
            currentInterstitialAd = aiCommonInterstitialAd;
        } else if (placement.equals("aiExit") && aiExitInterstitialAd != null) {
            currentInterstitialAd = aiExitInterstitialAd;
        } else if (placement.equals("aiLogin") && aiLoginInterstitialAd != null) {
            currentInterstitialAd = aiLoginInterstitialAd;
        } else if (placement.equals("aiPlus")) {
            if (aiPlusInterstitialAd != null) {
                currentInterstitialAd = aiPlusInterstitialAd;
            }
        }
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = currentInterstitialAd;
        if (interstitialAd != null) {
            // Every path ends in exactly one onComplete: on dismissal, on failure to show, or
            // immediately when no ad exists. The caller can therefore always continue from the
            // callback.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    com.google.android.gms.ads.AdView bannerAd = AdHelper.adMobBannerAd;
                    callback.onComplete();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                    super.onAdFailedToShowFullScreenContent(error);
                    error.getMessage();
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
            currentInterstitialAd.show(activity);
        } else {
            callback.onComplete();
        }
    }

    /**
     * Renders the chosen NativeAd into layout. A new NativeAdView is inflated on every call, so a
     * call never moves a view out of another screen. The label view ends GONE and frees its space.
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
        if (currentNativeAd != null) {
            // Layout depends on placement. anMenu, anSmall, anSmallHome, anSmallScroll, anScroll
            // and anMedium use the small layout, and anBanner and anBannerHome use the banner
            // layout. Every other placement, including unknown ones that fall back to
            // currentNativeAd, gets the full layout.
            if (placement.equals("anMenu")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                populateSmallNativeAdView(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anSmall")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                populateSmallNativeAdView(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anSmallHome")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                populateSmallNativeAdView(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anSmallScroll")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                populateSmallNativeAdView(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anScroll")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                populateSmallNativeAdView(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anMedium")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_small, null, false);
                populateSmallNativeAdView(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anBanner")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_banner, null, false);
                populateBannerNativeAdView(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else if (placement.equals("anBannerHome")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads_banner, null, false);
                populateBannerNativeAdView(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            } else {
                // Full layout for the asn* placements, anWelcome, anPopup, anExit and any
                // unrecognised placement string.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(com.lansatia.applock.R.layout.layout_native_ads, null, false);
                populateNativeAdView(currentNativeAd, adView);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                layout.addView(adView);
            }
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Shows the AdMob rewarded ad for placement. The RewardedResultCallback receives resultCode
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
        RewardedAd ad = currentRewardedAd;
        // Without a loaded ad the user gets a short toast and no result is delivered; intent is
        // not used.
        if (ad == null) {
            Toast.makeText(activity, "Video Ads are not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The callback is set before show() so the result is tied to this activity. The reward
        // listener passed to show() is a no-op, so earning a reward does nothing here beyond the
        // callback.
        ad.setFullScreenContentCallback(new RewardedResultCallback(activity, intent, resultCode));
        currentRewardedAd.show(activity, new NoOpAdListener());
    }

    /**
     * Same flow as showBannerAd for the asb* smart-banner slots, except that the label view ends
     * GONE instead of INVISIBLE.
     */
    public static void showSmartBannerAd(FrameLayout layout, TextView view, String placement) {
        view.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        // Use the banner preloaded for this placement, otherwise keep the last one
        if (placement.equals("asbHome") && asbHomeBannerAd != null) {
            currentSmartBannerAd = asbHomeBannerAd;
        } else if (placement.equals("asbWelcome") && asbWelcomeBannerAd != null) {
            currentSmartBannerAd = asbWelcomeBannerAd;
        } else if (placement.equals("asbExit") && asbExitBannerAd != null) {
            currentSmartBannerAd = asbExitBannerAd;
        } else if (placement.equals("asbCommon") && asbCommonBannerAd != null) {
            currentSmartBannerAd = asbCommonBannerAd;
        } else if (placement.equals("asbScroll")) {
            if (asbScrollBannerAd != null) {
                currentSmartBannerAd = asbScrollBannerAd;
            }
        }
        if (currentSmartBannerAd != null) {
            if (currentSmartBannerAd.getParent() != null) {
                ((ViewGroup) currentSmartBannerAd.getParent()).removeView(currentSmartBannerAd);
            }
            layout.addView(currentSmartBannerAd);
            currentSmartBannerAd.setAdListener(new SmartBannerAdVisibilityListener(view, layout));
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Only one AppLovin MAX banner exists and no placement applies. It is detached from any
     * earlier container before being added here.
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
            maxBannerAdView.setRevenueListener(new NoOpAdListener());
        }
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Navigation happens in this method only when no ad is shown, whether it is missing or not yet
     * ready. Same startNext and finishCurrent rules as showInterstitialAd.
     */
    public static void showMaxInterstitialAd(Activity activity, Intent intent, Boolean startNext, Boolean finishCurrent) {
        MaxInterstitialAd ad = maxInterstitialAd;
        if (ad != null) {
            // isReady guards showAd; a loaded-but-not-ready ad is treated the same as no ad.
            if (ad.isReady()) {
                maxInterstitialAd.showAd();
                // When the ad is shown, this method itself does no navigation; the listener
                // receives activity, intent and both flags.
                maxInterstitialAd.setListener(new MaxInterstitialNavigationListener(activity, intent, startNext, finishCurrent));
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
     * passed only to MaxInterstitialCallbackListener.
     */
    public static void showMaxInterstitialAdWithCallback(AdCallback callback) {
        MaxInterstitialAd ad = maxInterstitialAd;
        if (ad != null) {
            if (ad.isReady()) {
                maxInterstitialAd.showAd();
                maxInterstitialAd.setListener(new MaxInterstitialCallbackListener(callback));
            } else {
                callback.onComplete();
            }
        } else {
            callback.onComplete();
        }
    }
}
