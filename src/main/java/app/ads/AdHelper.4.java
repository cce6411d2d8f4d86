package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.lansatia.applock.MyApp;
import com.lansatia.applock.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.inmobi.ads.InMobiNative;
import androidx.fragment.app.d0_2;
import config.AdConfig;

import java.util.ArrayList;
import java.util.Objects;

public final class AdHelper {

    public static MaxAdView applovinBannerAd;
    public static MaxRewardedAd applovinRewardedAd;
    public static RewardedAd admobRewardedAd;
    public static MaxNativeAdView applovinNativeAdViewSlot2;
    public static MaxNativeAdView applovinNativeAdViewSlot5;
    public static MaxNativeAdView applovinNativeAdViewSlot6;
    public static MaxNativeAdView applovinNativeAdViewSlot4;
    public static MaxNativeAdView applovinNativeAdViewSlot3;
    public static MaxNativeAdView applovinNativeAdViewSlot7;
    public static RewardedInterstitialAd admobRewardedInterstitialAd;
    public static RewardedInterstitialAd admobRewardedInterstitialSlot4;
    public static AdView abHomeBannerAd;
    public static com.google.android.gms.ads.AdView admobBanner;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot2;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot3;

    public static com.google.android.gms.ads.AdView admobBannerScroll;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot5;
    public static MaxNativeAdView appLovinNativeAdView;
    public static com.facebook.ads.NativeAd asnWelcomeAd;
    public static com.facebook.ads.NativeAd anSmallHomeAd;
    public static com.facebook.ads.NativeAd anMediumAd;

    public static MaxNativeAdView applovinNativeAdViewSlot13;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot15;
    public static MaxNativeAdView applovinNativeAdViewSlot16;
    public static MaxNativeAdView applovinNativeAdViewSlot17;
    public static MaxNativeAdView applovinNativeAdViewSlot18;
    public static MaxNativeAdView applovinNativeAdView2;
    public static MaxNativeAdView applovinNativeAdViewSlot9;
    public static MaxNativeAdView applovinNativeAdViewSlot10;
    public static AdView abCommonBannerAd;
    public static AdView ab90BannerAd;
    public static AdView facebookBannerAdSlot6;
    public static AdView asbExitBannerAd;
    public static AdView asbScrollBannerAd;
    public static String adBannerProvider = "ADMOB";
    public static com.google.android.gms.ads.AdView admobBannerHome;
    public static MaxNativeAdView maxNativeAdView;
    public static MaxNativeAdView applovinNativeAdViewSlot8;
    public static MaxNativeAdView applovinNativeAdViewSlot14;
    public static String adNativeProvider = "ADMOB";


    public static void bindFacebookNativeAd(Activity activity, NativeAd fbNativeAd, LinearLayout adView, NativeAdLayout nativeAdLayout) {
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, fbNativeAd, nativeAdLayout);
        // Emptied first so that binding the same layout again does not stack a second AdChoices
        // view.
        adChoicesContainer.removeAllViews();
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        fbNativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Moves a preloaded MAX native view, chosen by adName, into the container.
     * applovinNativeAdViewSlot2 only stages the view for this call. If the name matches nothing,
     * or its slot is null, the staging field keeps whatever it held before. Because it is cleared
     * after each attach, the container then stays empty unless that field was set elsewhere.
     */
    public static void showApplovinNative(FrameLayout applovinContainer, TextView shimmer, String adName) {
        shimmer.setVisibility(View.VISIBLE);
        applovinContainer.setVisibility(View.VISIBLE);
        if (applovinContainer.getChildCount() > 0) {
            applovinContainer.removeAllViews();
        }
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

        if (applovinNativeAdViewSlot2 != null) {
            // A view can have only one parent, and addView throws IllegalStateException otherwise.
            // The source slot field still references this view, so a later call with the same name
            // pulls it out of the container it was last shown in.
            if (applovinNativeAdViewSlot2.getParent() != null) {
                ((ViewGroup) applovinNativeAdViewSlot2.getParent()).removeView(applovinNativeAdViewSlot2);
            }
            applovinContainer.addView(applovinNativeAdViewSlot2);
            // Clearing the staging field stops a later unmatched name from showing this same view
            // again.
            applovinNativeAdViewSlot2 = null;
        }

        // Hidden whether or not a view was attached, so an empty slot leaves a visible but blank
        // container.
        shimmer.setVisibility(View.GONE);
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns false when there is no active network. Being connected does not prove the
        // network reaches the internet.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showRewardedAdThenStart(final int activityResultCode,
                                               final Activity activity,
                                               final Intent targetIntent,
                                               final Boolean checkAdNetworkAndAdActive,
                                               final Boolean finishOrigin,
                                               final String rewardType) {
        final Intent intent = targetIntent;
        // A MAX rewarded ad that exists but is not ready does nothing at all. There is no
        // navigation and no finish, so the caller stays on screen.
        if (applovinRewardedAd != null) {
            if (applovinRewardedAd.isReady()) {
                // Show RewardedAd
                applovinRewardedAd.showAd();
                // The same navigation arguments are handed to MaxRewardNavListener, which handles
                // the ad's callbacks.
                applovinRewardedAd.setListener(new MaxRewardNavListener(activityResultCode, activity, intent, checkAdNetworkAndAdActive, finishOrigin, rewardType));
            }
        } else {
            // Only reached when no MAX rewarded ad exists. The Boolean parameters are unboxed here
            // and below, so passing null throws NullPointerException.
            if (checkAdNetworkAndAdActive) {
                // -1 means no result is expected, so the plain startActivity is used.
                if (activityResultCode != -1) {
                    activity.startActivityForResult(intent, activityResultCode);
                } else {
                    activity.startActivity(intent);
                }
                if (finishOrigin) {
                    activity.finish();
                }
            } else {
                // With checkAdNetworkAndAdActive false, the current activity just finishes and
                // targetIntent is never started.
                activity.finish();
            }
        }
    }


    /**
     * Tries AdMob first. A null or empty AdMob id falls through to Audience Network with the
     * "fb_native_menu" id, and from there on to AppLovin MAX and InMobi.
     */
    public static void loadMenuNativeAd(Activity activity, FrameLayout admobNativeAdLayout, TextView shimmer, String adId) {
        if (isNetworkAvailable(activity)) {
            if (adId != null && !adId.equals("")) {
                // Video creatives start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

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
                String adId1 = MyApp.getPref("fb_native_menu");
                loadFacebookNative(activity, admobNativeAdLayout, shimmer, adId1, "anMenu");
            }
        } else {
            // Offline, the shimmer is hidden and no request is made in any network.
            shimmer.setVisibility(View.GONE);
        }
    }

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
            // A new AdConfig is set as the revenue listener each time the banner is shown.
            applovinBannerAd.setRevenueListener(new AdConfig());
        }
        // Hidden even when applovinBannerAd is null, which leaves the visible container empty.
        shimmer.setVisibility(View.GONE);
    }

    public static void loadApplovinNative(Activity activity, FrameLayout nativeAdContainer, TextView shimmer, String nativeAdId, final String nativeAdType) {
        // A null or empty MAX id goes straight to InMobi with the "inmobi_native" id.
        if (nativeAdId != null && !nativeAdId.equals("")) {
            MaxNativeAdViewBinder nativeAdViewBinder;

            // anMenu and anSmall use the small layout, and every other type uses the full one. The
            // view ids bound below must exist in both layouts.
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

            MaxNativeAdView nativeAdView = new MaxNativeAdView(nativeAdViewBinder, activity);
            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(nativeAdId, activity);
            // A new RevenueLogger is attached to each loader, so every load reports its own
            // revenue.
            nativeAdLoader.setRevenueListener(new RevenueLogger());
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    super.onNativeAdLoaded(nativeAdView, ad);
                    if (admobBanner != null) {
                    }
                    // Clears whatever an earlier load or fallback placed in the container before
                    // the new view is added.
                    if (nativeAdContainer != null && nativeAdContainer.getChildCount() > 0) {
                        nativeAdContainer.removeAllViews();
                    }
                    if (nativeAdView != null) {
                        if (nativeAdView.getParent() != null) {
                            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                        }
                        nativeAdContainer.addView(nativeAdView);
                        shimmer.setVisibility(View.GONE);
                    }
                }


                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    super.onNativeAdLoadFailed(adUnitId, error);
                    Objects.toString(error);
                    if (admobBanner != null) {
                    }
                    // Fall back to InMobi
                    String nativeAdId = MyApp.getPref("inmobi_native");
                    // With no InMobi id the chain ends here, and this code leaves the shimmer as
                    // it is.
                    if (nativeAdId == null || nativeAdId.equals("")) {
                    } else {
                        // The InMobi id must be a decimal number that fits in a long. Otherwise
                        // Long.parseLong throws NumberFormatException, which is not caught here.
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
            String inMobiNativeId = MyApp.getPref("inmobi_native");
            if (inMobiNativeId == null || inMobiNativeId.equals("")) {
            } else {
                long placement = Long.parseLong(inMobiNativeId);
                InMobiNative inMobiAdView = new InMobiNative(activity, placement, new InMobiNativeListener(activity, nativeAdContainer, shimmer, nativeAdType));
                inMobiAdView.load();
            }
        }
    }

    public static void showBannerAd(d0_2 adLoadTask) {
        // The task's fields are cast on use. d must be a ViewGroup, c a TextView, and b an
        // Activity. Every branch further casts the container to FrameLayout.
        ViewGroup adContainer = (ViewGroup) adLoadTask.d;
        TextView shimmer = (TextView) adLoadTask.c;
        if (isNetworkAvailable((Activity) adLoadTask.b)) {
            // Any adType other than "ADMOB_NATIVE" behaves like "ADMOB_BANNER", including the
            // two-step reset and request below.
            if (AdConfig.adType.equals("ADMOB_BANNER")) {
                adContainer.setVisibility(View.VISIBLE);
                if (adBannerProvider.equals("ADMOB")) {
                    showAdMobBannerAd((FrameLayout) adContainer, shimmer, "abCommon");
                } else if (adBannerProvider.equals("FB")) {
                    showFacebookBannerAd((FrameLayout) adContainer, shimmer, "abCommon");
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
                // The provider flag is read once per show and then reset to the AdMob default.
                // After that, the "banner" preference id is passed to loadAdMobBanner2 for the
                // next call.
                adBannerProvider = "ADMOB";
                loadAdMobBanner2((Activity) adLoadTask.b, MyApp.getPref("banner"), "abCommon");
            } else if (AdConfig.adType.equals("ADMOB_NATIVE")) {
                // Unlike the banner branches, this one does not make the container visible, so it
                // must already be shown.
                if (adNativeProvider.equals("ADMOB")) {
                    showNativeAd((Activity) adLoadTask.b, (FrameLayout) adContainer, shimmer, "anBanner");
                } else if (adNativeProvider.equals("FB")) {
                    showNativeAd2((Activity) adLoadTask.b, (FrameLayout) adContainer, shimmer, "anBanner");
                } else if (adNativeProvider.equals("APPLOVIN")) {
                    showApplovinNative((FrameLayout) adContainer, shimmer, "anBanner");
                } else if (adNativeProvider.equals("INMOBI")) {
                    showInMobiNative((Activity) adLoadTask.b, (FrameLayout) adContainer, shimmer, "anBanner");
                } else {
                    shimmer.setVisibility(View.GONE);
                }
                // Same one-shot reset as for banners, followed by the "native_banner" preference
                // id.
                adNativeProvider = "ADMOB";
                loadNativeAd((Activity) adLoadTask.b, MyApp.getPref("native_banner"), "anBanner");
            } else {
                adContainer.setVisibility(View.VISIBLE);
                if (adBannerProvider.equals("ADMOB")) {
                    showAdMobBannerAd((FrameLayout) adContainer, shimmer, "abCommon");
                } else if (adBannerProvider.equals("FB")) {
                    showFacebookBannerAd((FrameLayout) adContainer, shimmer, "abCommon");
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
                loadAdMobBanner2((Activity) adLoadTask.b, MyApp.getPref("banner"), "abCommon");
            }
        } else {
            // Offline, nothing is shown or requested, and the provider flags are left unchanged.
            shimmer.setVisibility(View.GONE);
        }

    }

    public static void loadFacebookNative(Activity activity, FrameLayout nativeAdContainer, TextView shimmer, String nativeAdId, final String nativeAdType) {
        if (nativeAdId != null && !nativeAdId.equals("")) {
            NativeAd nativeAd = new NativeAd(activity, nativeAdId);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    if (admobBanner != null) {
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A failed Audience Network load falls through to AppLovin MAX with the
                    // "applovin_native" id. An empty id there continues on to InMobi.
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
                    if (nativeAdContainer != null && nativeAdContainer.getChildCount() > 0) {
                        nativeAdContainer.removeAllViews();
                    }
                    // Callbacks for any other NativeAd instance are ignored. The container has
                    // already been emptied above, so even an ignored callback clears what was
                    // shown.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    if (!nativeAd.isAdLoaded()) {
                        return;
                    }
                    // Unregister last ad
                    nativeAd.unregisterView();

                    // Add the Ad view into the ad container.
                    NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
                    LayoutInflater inflater = LayoutInflater.from(activity);


                    LinearLayout adView;
                    // anMenu, anSmall and the small, scroll and medium types share the small
                    // layout, and both banner types share the banner layout. Any other type gets
                    // the full layout. Every layout's root must be a LinearLayout for the cast.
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

                    nativeAdLayout.addView(adView);
                    bindFacebookNativeAd(activity, nativeAd, adView, nativeAdLayout);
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
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } else {
            // A null or empty Audience Network id skips straight to AppLovin MAX.
            String nativeAdId1 = MyApp.getPref("applovin_native");
            loadApplovinNative(activity, nativeAdContainer, shimmer, nativeAdId1, nativeAdType);
        }
    }

}
