package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.lansatia.applock.MyApp;
import com.lansatia.applock.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.BannerView;
import java.util.Objects;

/**
 * Holds the ad state shared across screens in static fields: one provider flag per placement key
 * and the most recently loaded ad objects. Every field is process-wide, so a later load for the
 * same key replaces what an earlier screen stored.
 */
public final class AdHelper {
    /**
     * Provider flags all start as "ADMOB". The load methods here only ever switch them to
     * "APPLOVIN" and never set them back.
     */
    public static String adNetworkAsbWelcome = "ADMOB";
    public static String adNetworkAsbHome = "ADMOB";
    public static String adNetworkAsbExit = "ADMOB";
    public static String adNetworkAsbScroll = "ADMOB";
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
    public static String adNetworkArvTemplates = "ADMOB";
    public static String adNetworkAsbCommon = "ADMOB";

    public static String adNetworkAiaBanner = "ADMOB";

    public static MaxRewardedAd applovinRewardedAd;



    public static MaxAdView applovinBannerAd;

    public static MaxNativeAdView applovinNativeAdViewSlot3;

    public static MaxNativeAdView applovinNativeAdViewSlot4;
    public static MaxNativeAdView applovinNativeAdViewSlot5;
    public static MaxNativeAdView applovinNativeAdViewSlot6;
    public static MaxNativeAdView applovinNativeAdViewSlot7;
    public static MaxNativeAdView applovinNativeAdViewSlot8;
    public static MaxNativeAdView applovinNativeAdViewSlot9;
    public static MaxNativeAdView applovinNativeAdViewSlot10;
    public static MaxNativeAdView maxNativeAdView;


    public static MaxNativeAdView applovinNativeAdViewSlot14;
    public static MaxNativeAdView applovinNativeAdViewSlot13;

    public static MaxNativeAdView appLovinNativeAdView;
    public static MaxNativeAdView applovinNativeAdView2;
    public static MaxNativeAdView applovinNativeAdViewSlot16;
    public static MaxNativeAdView applovinNativeAdViewSlot17;
    public static MaxNativeAdView applovinNativeAdViewSlot18;

    // Loads an AppLovin native ad for the given placement key, falling back to InMobi.
    public static void loadNativeAd2(Activity activity, String subKey, String key) {


        // The provider flag is set before the unit id is checked. It therefore stays "APPLOVIN"
        // even when an empty subKey sends loading to InMobi. The keys anScroll, anMenu and
        // anBannerHome set no flag at all.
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


        // A null or empty AppLovin unit id skips AppLovin entirely and goes straight to the InMobi
        // fallback with the same key.
        if (subKey != null && !subKey.equals("")) {

            // Every binder maps the same set of view ids, so each of the three layouts must
            // contain all of them. anMenu, anScroll, anSmall, anSmallHome, anSmallScroll and
            // anMedium use the small layout. anBanner and anBannerHome use the banner layout.
            // anPopup and any unlisted key use the full layout.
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

            // A new view and loader are created on each call and overwrite the static fields, so
            // only the latest request's loader is kept.
            applovinNativeAdView = new MaxNativeAdView(binder, activity);

            applovinNativeAdLoader = new MaxNativeAdLoader(subKey, activity);
            applovinNativeAdLoader.setRevenueListener(new RevenueListener());
            applovinNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                    super.onNativeAdLoaded(maxNativeAdView, maxAd);

                    // The loaded view is stored in the slot field owned by this key, where the
                    // showing screens read it. A key not listed here loads an ad but stores
                    // nothing.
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



                    Objects.toString(maxError);

                    // Any AppLovin failure retries through InMobi, using the "inmobi_native"
                    // placement and the original key so the result lands in the same placement.
                    loadInMobiNative(activity, MyApp.getPref("inmobi_native"), key);
                }


                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    super.onNativeAdClicked(ad);

                }
            });
            applovinNativeAdLoader.loadAd(applovinNativeAdView);


        } else loadInMobiNative(activity, MyApp.getPref("inmobi_native"), key);

    }

    /**
     * Puts the shared Unity banner into frameLayout. textView is shown while the frame is prepared
     * and is then made INVISIBLE, which keeps its space in the layout. If no Unity banner exists,
     * the frame is left visible but empty.
     */
    public static void showBannerInLayout(FrameLayout frameLayout, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        // This clears whatever an earlier call placed in this frame.
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (unityBannerView != null) {
            // A view can have only one parent, and addView throws if the banner is still attached
            // to another screen's layout. Detaching it first lets the same banner move between
            // screens.
            if (unityBannerView.getParent() != null)
                ((ViewGroup) unityBannerView.getParent()).removeView(unityBannerView);
            frameLayout.addView(unityBannerView);
            // The listener receives the label and frame so it can update them when banner events
            // arrive.
            unityBannerView.setListener(new BannerListener(textView, frameLayout));
        }
        textView.setVisibility(View.INVISIBLE);
    }


    // Loads an AppLovin rewarded ad; falls back to Unity when it is not ready right away.
    public static void loadRewardedAd2(Activity activity, String subKey, String key) {

        // Only these three rewarded keys have provider flags. Other keys still load but mark
        // nothing.
        if(key.equals("arvCommon"))
            adNetworkArvCommon = "APPLOVIN";
        else if(key.equals("arvRemoveTag"))
            adNetworkArvRemoveTag = "APPLOVIN";
        else if(key.equals("arvTemplates"))
            adNetworkArvTemplates = "APPLOVIN";

        if (subKey != null && !subKey.equals("")) {

            applovinRewardedAd = MaxRewardedAd.getInstance(subKey, activity);
            applovinRewardedAd.loadAd();
            // isReady is checked immediately after loadAd starts. So Unity is also loaded whenever
            // the AppLovin ad is not ready at that moment, not only when it fails.
            if (!applovinRewardedAd.isReady())
                loadUnityReward(activity, MyApp.getPref("unity_reward_social"), key);
        } else loadUnityReward(activity, MyApp.getPref("unity_reward_social"), key);
    }

    /**
     * With no Unity placement, navigation happens without an ad. If isShowAd is true, the intent
     * is started and the activity is finished only when finish is set. If isShowAd is false, the
     * activity is finished and the intent is ignored. With a placement, AdShowLauncher is handed
     * the same flags.
     */
    public static void showUnityAdThenStart(Activity activity, String unityInterstitialAdPlacementID, boolean isShowAd, boolean finish, Intent intent) {
        if (unityInterstitialAdPlacementID != null && !unityInterstitialAdPlacementID.equals(""))
            UnityAdsImplementation.show(activity, unityInterstitialAdPlacementID, new UnityAdsShowOptions(), new AdShowLauncher(isShowAd, activity, intent, finish));
        else {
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

        // Marks which placement is served by AppLovin. As with native ads, the flag is set even
        // when loading then falls back to AdColony.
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

        // A null or empty unit id goes straight to the AdColony 300x250 fallback.
        if (subKey != null && !subKey.equals("")) {

            applovinBannerAd = new MaxAdView(subKey, MaxAdFormat.MREC, activity);



            // 300x250 dp is the MREC size. It is converted to pixels for the screen density; for
            // example, a density of 2.0 gives 600x500 px.
            int widthPx = AppLovinSdkUtils.dpToPx(activity, 300);
            int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);
            // The banner is centered in its FrameLayout parent, so the host container must be a
            // FrameLayout for these params to apply.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx, Gravity.CENTER);
            applovinBannerAd.setLayoutParams(params);

            applovinBannerAd.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));


            // Auto-refresh is stopped so the banner keeps one ad until it is loaded again. The
            // extra parameter lets that pause take effect at once rather than after the current
            // refresh cycle.
            applovinBannerAd.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            applovinBannerAd.stopAutoRefresh();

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

                // Only a load failure triggers the AdColony fallback. Display failures and all
                // other events are ignored.
                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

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
     * Does nothing when the "unity_reward_social" placement is null or empty. In that case no ad
     * is shown and no navigation or finish happens. The reward value and flags are passed to
     * CompletedAdLauncher.
     */
    public static void showUnityRewardAd(int reward, Activity activity, Intent intent, Boolean finishActivity, Boolean showAd) {
        String unityInterstitialAdPlacementID = MyApp.getPref("unity_reward_social");
        if (unityInterstitialAdPlacementID != null && !unityInterstitialAdPlacementID.equals("")) {
            UnityAds.show(activity, unityInterstitialAdPlacementID, new UnityAdsShowOptions(), new CompletedAdLauncher(reward, activity, intent, finishActivity, showAd));
        }
    }

    /**
     * These are replaced on every loadNativeAd2 call with a non-empty unit id.
     */
    public static MaxNativeAdLoader applovinNativeAdLoader;
    public static MaxNativeAdView applovinNativeAdView;


    public static com.google.android.gms.ads.AdView admobBanner;


    public static com.google.android.gms.ads.AdView admobBannerAd;

    /**
     * This is the banner that showBannerInLayout moves between frames. While it is null, that
     * method shows nothing.
     */
    public static BannerView unityBannerView;

    public static NativeAd admobNativeAdSlot1;


    public static RewardedAd admobRewardedAd;



    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialSecondary;
    public static NativeAd admobNativeAdSlot2;
    public static NativeAd admobNativeAdSlot3;
    public static NativeAd admobNativeAd;

    public static com.facebook.ads.NativeAd facebookNativeAd;
    public static com.facebook.ads.NativeAd facebookNativeAdSlot1;
    public static com.facebook.ads.NativeAd facebookNativeAdSlot2;


    public static String adNetworkArvRemoveTag = "ADMOB";

    public static String adNetworkArvCommon = "ADMOB";


}
