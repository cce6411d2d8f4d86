package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.adcolony.sdk.AdColonyAdView;
import com.lansatia.applock.MyApp;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdHelper {

    public static com.google.android.gms.ads.AdView admobBanner;
    public static AdView facebookBanner;
    public static AdColonyAdView adColonyBannerAd;
    public static NativeAd admobNativeAdSecond3;
    public static NativeAd admobNativeAd3;
    public static AdView ab90BannerAd;
    public static AdView abCommonBannerAd;
    public static AdView abHomeBannerAd;
    public static com.facebook.ads.NativeAd anMediumAd;
    public static String adBannerProvider = "ADMOB";
    public static String banner90Network = "ADMOB";

    // Loads a Facebook banner for the given slot; falls back to AppLovin when there is no placement id or loading fails.
    public static void loadBanner(final Activity activity, final String placementId, final String bannerType) {
        // Only the abCommon and ab90 slots record their network, and they record "FB" before
        // loading, so the flag stays "FB" even when the AppLovin fallback ends up serving.
        if (!bannerType.equals("abHome")) {
            if (bannerType.equals("abCommon")) {
                adBannerProvider = "FB";
            }
            else if (bannerType.equals("ab90")) {
                banner90Network = "FB";
            }
        }
        // A null or empty placement id skips Facebook and goes straight to the AppLovin banner for
        // the same slot.
        if (placementId == null || placementId.equals("")) {
            loadAppLovinBanner(activity, MyApp.getPref("applovin_banner"), bannerType);
        }
        else {
            // Only ab90 gets the 90-high size; abHome, abCommon and any other type get 50.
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
            AdView adView = new AdView(activity, placementId, adSize);
            facebookBanner = adView;
            try {
                AdListener listener = new AdListener() {

                    @Override
                    public final void onAdClicked(Ad ad) {
                    }

                    @Override
                    public final void onAdLoaded(Ad ad) {
                        ad.getPlacementId();
                        com.google.android.gms.ads.AdView currentAdmobBanner = admobBanner;
                        // Each slot takes whatever facebookBanner holds when this runs, which is
                        // the view from the latest loadBanner call; an unknown type is kept only
                        // in facebookBanner.
                        if (bannerType.equals("abHome")) {
                            abHomeBannerAd = facebookBanner;
                        }
                        else if (bannerType.equals("abCommon")) {
                            abCommonBannerAd = facebookBanner;
                        }
                        else if (bannerType.equals("ab90")) {
                            ab90BannerAd = facebookBanner;
                        }
                    }

                    @Override
                    public final void onError(Ad ad, AdError adError) {
                        adError.getErrorMessage();
                        adError.getErrorCode();
                        com.google.android.gms.ads.AdView currentAdmobBanner = admobBanner;
                        // A failed load retries the same slot through AppLovin.
                        loadAppLovinBanner(activity, MyApp.getPref("applovin_banner"), bannerType);
                    }

                    @Override
                    public final void onLoggingImpression(Ad ad) {
                    }
                };

                adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
            }
            catch (Exception e) {
            }
        }
    }


    public static void showAdColonyView(FrameLayout frameLayout, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (adColonyBannerAd != null) {
            // A view can have only one parent, so addView would throw if the ad were still
            // attached elsewhere.
            if (adColonyBannerAd.getParent() != null) {
                ((ViewGroup) adColonyBannerAd.getParent()).removeView(adColonyBannerAd);
            }
            // Gravity 17 is Gravity.CENTER.
            adColonyBannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17));
            frameLayout.addView(adColonyBannerAd);
            // INVISIBLE keeps the placeholder text's space in the layout.
            textView.setVisibility(View.INVISIBLE);
        }
    }

}
