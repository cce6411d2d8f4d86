package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.lansatia.applock.R;
import com.lansatia.applock.SplashActivity;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import java.util.Random;

/**
 * Static holders for preloaded ads. Each show method picks one of them by a slot name string. An
 * unknown name, or a slot that is still null, picks nothing new and leaves the shared "current"
 * field (displayedBannerAdView, currentInterstitialAd, facebookNativeAdSpare,
 * facebookBannerAdSlot6) as it was. In that case the ad chosen by the previous call is shown
 * again.
 */
public final class AdHelper {
    public static com.facebook.ads.NativeAd anPopupAd, anMenuAd;
    public static com.facebook.ads.NativeAd anSmallAd, anSmallHomeAd, anSmallScrollAd, anExitAd, anMediumAd;
    public static com.facebook.ads.NativeAd anBannerAd, anBannerHomeAd;
    public static InterstitialAd currentInterstitialAd,
            aiSplashAd, aiWelcomeAd, aiCommonAd, aiExitAd, aiLoginAd, aiPlusAd;
    public static RewardedAd rewardedAd;
    public static AdView abHomeBannerAd, abCommonBannerAd, ab90BannerAd;
    public static AdView facebookBannerAdSlot6, asbWelcomeBannerAd, asbHomeBannerAd, asbExitBannerAd, asbCommonBannerAd, asbScrollBannerAd;
    public static com.facebook.ads.NativeAd facebookNativeAdSpare, asnWelcomeAd, asnHomeAd, asnExitAd, asnCommonAd, asnScrollAd;
    public static com.facebook.ads.NativeAd anWelcomeAd, anScrollAd;
    public static MaxNativeAdView applovinNativeAdView, maxNativeAdView;
    /**
     * Holds the banner picked by showBannerAd and is never cleared. A later call whose slot is
     * null reuses this view.
     */
    public static AdView displayedBannerAdView;
    public static com.google.android.gms.ads.AdView admobBanner, asbWelcomeBannerAdAdmob, asbHomeBannerAdAdmob, asbExitBannerAdAdmob, asbCommonBannerAdAdmob, asbScrollBannerAdAdmob;

    /**
     * Shows one of the preloaded banners in adContainer. Only "abHome", "abCommon" and "ab90"
     * select a banner. Other names fall back to whatever banner was picked last.
     */
    public static void showBannerAd(FrameLayout adContainer, TextView loadingText, String adNetwork) {
        loadingText.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        // Clearing first keeps the container to a single ad view when the method runs again for
        // the same container.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }

        if (adNetwork.equals("abHome") && abHomeBannerAd != null) {
            displayedBannerAdView = abHomeBannerAd;
        } else if (adNetwork.equals("abCommon") && abCommonBannerAd != null) {
            displayedBannerAdView = abCommonBannerAd;
        } else if (adNetwork.equals("ab90")) {
            if (ab90BannerAd != null) {
                displayedBannerAdView = ab90BannerAd;
            }
        }

        if (displayedBannerAdView != null) {
            // A View can have only one parent, and addView throws IllegalStateException if it is
            // still attached elsewhere. The same static banner may have been shown in another
            // screen's container.
            if (displayedBannerAdView.getParent() != null) {
                ((ViewGroup) displayedBannerAdView.getParent()).removeView(displayedBannerAdView);
            }

            adContainer.addView(displayedBannerAdView);
        } else {
            // With no banner at all, both views are hidden but keep their layout space.
            loadingText.setVisibility(View.INVISIBLE);
            adContainer.setVisibility(View.INVISIBLE);
        }


        // The loading text is hidden on every path, including after a banner was added.
        loadingText.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads a random image from the list named by condition ("RG", "B", "SB", "SBR", "SBM", "FS")
     * into adImage. An unknown condition loads nothing but can still attach the click handler
     * below.
     */
    public static void loadRandomImage(final Activity activity, ImageView adImage, String condition) {
        try {
            if (condition.equals("RG")) {
                if (SplashActivity.roundGifIds != null) {
                    // The size check is required because Random.nextInt(0) throws
                    // IllegalArgumentException. For a list of 3 items, nextInt(3) yields an index
                    // of 0, 1 or 2.
                    if (SplashActivity.roundGifIds.size() > 0) {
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

            // The click handler is attached only when lastAdId is non-empty at this moment.
            if (SplashActivity.lastAdId != null && !SplashActivity.lastAdId.equals("")) {
                adImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                        // Read at click time, so the URL opened is whatever lastAdId holds when
                        // the user taps, not when the listener was set.
                        String url = SplashActivity.lastAdId;
                        CustomTabsIntent customTabsIntent = builder.build();
                        // Pins the Custom Tab to the Chrome package instead of letting the system
                        // choose a browser.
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
     * Shows the interstitial for the given slot. The navigation (start intent, maybe finish) is
     * handed to the listener. With no usable ad, the navigation runs at once. When launchActivity
     * is false, the activity is finished whatever finishActivity says.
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
        // An ad is shown only if it is loaded and not invalidated. A stale currentInterstitialAd
        // from an earlier call also passes if it is still valid.
        if (currentInterstitialAd != null && currentInterstitialAd.isAdLoaded() && !currentInterstitialAd.isAdInvalidated()) {
            InterstitialLaunchListener interstitialAdListener = new InterstitialLaunchListener(activity, intent, launchActivity, finishActivity);

            // Only attaches the listener; the ad is already loaded
            currentInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();

            currentInterstitialAd.show();
        } else {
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
     * Binds an AdMob native ad to a layout with media, headline, body, call-to-action and icon.
     * The layout must contain those ids with MediaView, TextView, Button and ImageView types, or
     * the casts throw ClassCastException. Asset views are registered before setNativeAd so the SDK
     * can track them.
     */
    public static void bindFullNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body or call to action is made INVISIBLE, keeping its space. A missing icon
        // below is GONE and collapses.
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

        // Called after all asset views are set and filled.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The callback only forwards to the default implementation and adds no behaviour.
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
     * Same slot selection as showInterstitial. The caller's callback runs when the ad closes, or
     * immediately when no ad can be shown.
     */
    public static void showInterstitialWithCallback(AdCloseCallback callback, String adNetwork) {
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
        if (currentInterstitialAd != null && currentInterstitialAd.isAdLoaded() && !currentInterstitialAd.isAdInvalidated()) {
            InterstitialCloseListener interstitialAdListener = new InterstitialCloseListener(callback);

            // Only attaches the listener; the ad is already loaded
            currentInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();

            currentInterstitialAd.show();
        } else {
            callback.onAdClosed();
        }
    }

    /**
     * Like bindFullNativeAd, but the icon view is registered and never filled or hidden, so it
     * keeps whatever the layout shows.
     */
    public static void bindNativeAdWithMedia(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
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
     * Shows a preloaded Facebook native ad for the slot. The container is made visible up front
     * and stays visible even when no loaded ad is found. The loading text is GONE at the end on
     * every path.
     */
    public static void showNativeAd2(Activity activity, FrameLayout adContainer, TextView loadingText, String adNetwork) {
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

        if (facebookNativeAdSpare != null && facebookNativeAdSpare.isAdLoaded()) {
            // Drops any earlier view registration, since the same static ad object may already be
            // bound to a view on another screen.
            facebookNativeAdSpare.unregisterView();

            NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);

            LayoutInflater inflater = LayoutInflater.from(activity);

            LinearLayout adView;

            // The small layout is used for the menu, small, scroll and medium slots. The banner
            // layout is used for the two banner slots. All "asn" slots and the other "an" slots
            // get the full layout.
            if (adNetwork.equals("anMenu")) {
                // Inflated with attachToRoot false and added explicitly below, so the return value
                // is the LinearLayout itself and the cast holds.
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

            nativeAdLayout.addView(adView);

            bindFacebookNativeAd(activity, facebookNativeAdSpare, adView, nativeAdLayout);

            adContainer.addView(nativeAdLayout);
        }

        loadingText.setVisibility(View.GONE);

    }

    /**
     * Binds an AdMob native ad without a media view. The layout needs headline, body,
     * call-to-action and icon ids with TextView, Button and ImageView types.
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

        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows a preloaded Facebook banner. The three "aia" names all map to asbCommonBannerAd.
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

        if (facebookBannerAdSlot6 != null) {
            try {
                // An invalidated banner is skipped. The container then stays visible but empty,
                // because the hiding branch below runs only when no banner is held.
                if (!facebookBannerAdSlot6.isAdInvalidated()) {
                    // Detach from any previous parent first, since addView on an attached view
                    // throws IllegalStateException.
                    if (facebookBannerAdSlot6.getParent() != null) {
                        ((ViewGroup) facebookBannerAdSlot6.getParent()).removeView(facebookBannerAdSlot6);
                    }
                    adContainer.addView(facebookBannerAdSlot6);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            loadingText.setVisibility(View.INVISIBLE);
            adContainer.setVisibility(View.INVISIBLE);
        }

        loadingText.setVisibility(View.INVISIBLE);
    }

}
