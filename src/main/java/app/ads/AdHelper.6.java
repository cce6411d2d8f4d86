package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lansatia.applock.MyApp;
import com.lansatia.applock.R;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;
import com.squareup.picasso.Picasso;

// Static holders and helpers for loading and showing ads from several networks.
public final class AdHelper {

    public static NativeAd admobNativeAdSlot1;
    public static NativeAd admobNativeAdSlot2;
    public static RewardedAd admobRewardedAd;
    public static com.google.android.gms.ads.AdView admobBanner;
    public static MaxNativeAdView maxNativeAdView;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot6;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot8;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot9;
    public static com.google.android.gms.ads.AdView ab90BannerAd2;
    public static AdView facebookBannerAd;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot11;
    public static com.facebook.ads.NativeAd facebookNativeAdA;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot12;
    public static com.facebook.ads.NativeAd facebookNativeAdB;
    public static AdColonyInterstitial adColonyInterstitial;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot13;
    public static com.facebook.ads.NativeAd facebookNativeAdC;
    public static AdColonyInterstitial adColonyInterstitialAltAd;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot14;
    public static com.facebook.ads.NativeAd facebookNativeAdD;
    public static com.google.android.gms.ads.AdView admobBannerAdSlot15;
    public static com.facebook.ads.NativeAd facebookNativeAdE;
    public static InMobiBanner inMobiBanner;
    public static InMobiBanner inMobiBannerSecond;
    public static InMobiNative inMobiNative;
    public static InMobiInterstitial inMobiInterstitial;
    public static InMobiInterstitial inMobiInterstitialAd;
    public static NativeAd admobNativeAdSlot3;
    /**
     * Each network string starts as "ADMOB" and is switched to "ADCOLONY" by the AdColony loaders
     * according to the action tag. The shown code never sets any of them back.
     */
    public static String interstitialWelcomeNetwork = "ADMOB";
    public static String homeAdNetwork = "ADMOB";
    public static String exitAdNetwork = "ADMOB";
    public static String commonAdNetwork = "ADMOB";
    public static String adNetworkArvRemoveTag = "ADMOB";
    public static String adNetworkArvTemplates = "ADMOB";
    public static String adNetworkArvCommon = "ADMOB";

    /**
     * Binds an InMobi native ad into the given view, with the primary media view sized to the full
     * display width, and then attaches the view to the parent.
     */
    public static void bindNativeAdFullWidth(final Activity activity, View adView, final FrameLayout parent, final InMobiNative inMobiNativeAds) {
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
        // The width passed here is the full display width in pixels.
        View primaryView = inMobiNativeAds.getPrimaryViewOfWidth(activity, adChoicesContainer, parent, width);

        adChoicesContainer.addView(primaryView);
        float rating = inMobiNativeAds.getAdRating();
        // A rating of 0 is treated as no rating, and the bar keeps its previous value.
        if (rating != 0.0f) {
            ratingBar.setRating(rating);
        }

        // The rating bar is hidden in every case, whether or not a rating was set.
        ratingBar.setVisibility(View.GONE);

        // Taps on the call to action, icon, title and body all report a click and open the landing
        // page.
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

        // A view that already has a parent cannot be added again, because addView would throw
        // IllegalStateException. Detaching it first allows the same view to be rebound.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        parent.addView(adView);


    }

    public static void showInMobiBanner(FrameLayout adContainer, TextView loadingLabel) {
        loadingLabel.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        // The container is cleared so that only one ad is shown at a time.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        if (inMobiBanner != null) {
            // The banner is one shared instance, so it has to be removed from any earlier
            // container before it can be added here.
            if (inMobiBanner.getParent() != null) {
                ((ViewGroup) inMobiBanner.getParent()).removeView(inMobiBanner);
            }
            // This listener is attached before the banner is added to the container. The
            // second-banner method attaches its listener after adding.
            inMobiBanner.setListener(new InMobiBannerListener(loadingLabel, adContainer));
            adContainer.addView(inMobiBanner);
        }
        // INVISIBLE keeps the label's space in the layout, while the second-banner method uses
        // GONE.
        loadingLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Same binding as the full-width variant, except that the primary view is requested at a
     * quarter of the display width.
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
        // For example, a 1080 px display requests a 270 px primary view.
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
     * When isStartActivity is false the current activity is finished and finishCurrentActivity is
     * ignored. Both Boolean arguments are unboxed, so passing null throws a NullPointerException.
     */
    public static void showInMobiInterstitialThen(final Activity activity, final Intent intent,
                                                  final Boolean isStartActivity, Boolean finishCurrentActivity) {
        if (inMobiInterstitial != null) {
            // The listener is replaced on every call so it carries this call's activity and
            // intent.
            inMobiInterstitial.setListener(new InterstitialNavigationListener(activity, intent, isStartActivity, finishCurrentActivity));
            if (inMobiInterstitial.isReady()) {
                inMobiInterstitial.show();
            } else {
                // An interstitial that is not ready yet is handled the same way as one that is
                // missing, and navigation happens right away.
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
     * Same binding as the full-width variant, but the container holding the primary view is hidden
     * afterwards.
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

        // The primary view is still added above before its container is hidden, so the ad is built
        // but not shown.
        adChoicesContainer.setVisibility(View.GONE);

        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        parent.addView(adView);


    }

    /**
     * Without a ready interstitial, onComplete runs synchronously before this method returns.
     */
    public static void showInMobiInterstitialOrRun(final AdCallback adCallback) {
        if (inMobiInterstitial != null) {
            inMobiInterstitial.setListener(new InterstitialCallbackListener(adCallback));
            if (inMobiInterstitial.isReady()) {
                inMobiInterstitial.show();
            } else {
                adCallback.onComplete();
            }
        } else {
            adCallback.onComplete();
        }
    }

    public static void loadAdColonyInterstitial(final Activity activity, String ID, final String actionTag) {

        // "aiSplash" and any tag not listed here leave every network string unchanged. Only the
        // welcome, common, exit and login tags switch their own network string.
        if (!actionTag.equals("aiSplash")) {
            if (actionTag.equals("aiWelcome")) {
                // The network is marked before the request is sent, so it reads "ADCOLONY" even
                // while the request is pending or after it goes unfilled.
                interstitialWelcomeNetwork = "ADCOLONY";
            } else if (actionTag.equals("aiCommon")) {
                commonAdNetwork = "ADCOLONY";
            } else if (actionTag.equals("aiExit")) {
                exitAdNetwork = "ADCOLONY";
            } else if (actionTag.equals("aiLogin")) {
                homeAdNetwork = "ADCOLONY";
            }
        }

        // A null or empty zone ID skips AdColony and goes straight to InMobi, using the
        // "inmobi_interstitial" preference.
        if (ID != null && !ID.equals("")) {
            AdColony.requestInterstitial(ID, new AdColonyInterstitialListener() {
                @Override
                public void onExpiring(AdColonyInterstitial interstitial) {
                }

                @Override
                public void onRequestFilled(AdColonyInterstitial interstitial) {

                    // A filled request overwrites this shared field, so a later fill replaces any
                    // interstitial held from an earlier call.
                    adColonyInterstitial = interstitial;

                }

                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    zone.toString();
                    // When the zone has no fill, the request falls through to InMobi with the same
                    // action tag.
                    loadInMobiInterstitialAd(activity, MyApp.getPref("inmobi_interstitial"), actionTag);
                }


            }, new AdColonyAdOptions());
        } else {
            loadInMobiInterstitialAd(activity, MyApp.getPref("inmobi_interstitial"), actionTag);
        }


    }

    public static void showInMobiNative(Activity activity, FrameLayout adContainer, TextView loadingLabel, String actionTag) {

        loadingLabel.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }

        // If the native ad is missing or not ready, the container is still cleared and left
        // visible but empty.
        if (inMobiNative != null && inMobiNative.isReady()) {

            // Menu, small, scroll and medium tags use the small layout. The two banner tags use
            // the banner layout at a quarter width. "anPopup" and any unknown tag use the full
            // layout.
            if (actionTag.equals("anMenu")) {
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
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout, null);

                bindNativeAdFullWidth(activity, adView, adContainer, inMobiNative);

            } else if (actionTag.equals("anMedium")) {
                View adView = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                bindNativeAdSmall(activity, adView, adContainer, inMobiNative);
            } else if (actionTag.equals("anBanner")) {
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

        loadingLabel.setVisibility(View.GONE);
    }

    public static void loadAdColonyRewardInterstitial(final Activity activity, String ID, String actionTag) {

        // Only the three reward tags switch their network string. Any other tag still loads but
        // marks nothing.
        if (actionTag.equals("arvCommon")) {
            adNetworkArvCommon = "ADCOLONY";
        } else if (actionTag.equals("arvRemoveTag")) {
            adNetworkArvRemoveTag = "ADCOLONY";
        } else if (actionTag.equals("arvTemplates")) {
            adNetworkArvTemplates = "ADCOLONY";
        }

        // A null or empty zone ID goes straight to InMobi using the "inmobi_reward" preference.
        // Unfilled requests fall back the same way.
        if (ID != null && !ID.equals("")) {
            AdColony.requestInterstitial(ID, new AdColonyInterstitialListener() {
                @Override
                public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
                    // Reward fills are kept apart from the regular AdColony interstitial so the
                    // two loaders do not overwrite each other.
                    adColonyInterstitialAltAd = adColonyInterstitial;
                }

                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    loadInMobiInterstitial(activity, MyApp.getPref("inmobi_reward"), actionTag);
                }

            }, new AdColonyAdOptions());
        } else {
            loadInMobiInterstitial(activity, MyApp.getPref("inmobi_reward"), actionTag);
        }


    }

    /**
     * When the ad is missing or not ready, nothing happens and the intent is not started.
     */
    public static void showInMobiRewardInterstitial(int requestCode, Activity activity, Intent intent) {
        if (inMobiInterstitialAd != null) {
            inMobiInterstitialAd.setListener(new RewardInterstitialListener(activity, intent, requestCode));
            if (inMobiInterstitialAd.isReady()) {
                inMobiInterstitialAd.show();
            }
        }
    }

    public static void loadAdMobBanner2(Activity activity, String adUnitID, String actionTag) {

        if (adUnitID != null && !adUnitID.equals("")) {

            // Each call builds a new view in this field, replacing the previous one. The per-tag
            // slots below keep their own reference to the view they were given.
            admobBannerAdSlot6 = new com.google.android.gms.ads.AdView(activity);
            admobBannerAdSlot6.setAdUnitId(adUnitID);


            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts pixels to dp for the adaptive size, for example 1080 px / 2.75 density =
            // 392 dp.
            int adWidth = (int) (widthPixels / density);

            com.google.android.gms.ads.AdSize size = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

            // "ab90" always gets the fixed LARGE_BANNER size. Every other tag gets the adaptive
            // size computed above.
            if (actionTag.equals("ab90")) {
                admobBannerAdSlot6.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
            } else {
                admobBannerAdSlot6.setAdSize(size);
            }


            admobBannerAdSlot6.loadAd(adRequest);

            if (admobBannerAdSlot6 != null) {

                // The same view is shared between the slot-6 field and the slot chosen by the tag.
                // Tags other than these three are held only in slot 6.
                if (actionTag.equals("abHome")) {
                    admobBannerAdSlot8 = admobBannerAdSlot6;
                } else if (actionTag.equals("abCommon")) {
                    admobBannerAdSlot9 = admobBannerAdSlot6;
                } else if (actionTag.equals("ab90")) {
                    ab90BannerAd2 = admobBannerAdSlot6;
                }

                // On a failed load the tag decides which Facebook banner preference is tried next.
                // Other tags get no fallback.
                admobBannerAdSlot6.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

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

            // A null or empty AdMob unit ID uses the same tag-based fallback without attempting
            // AdMob.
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
     * Shows the second shared InMobi banner in the container, following the same steps as
     * showInMobiBanner.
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
            inMobiBannerSecond.setListener(new InMobiBannerSecondListener(loadingLabel, adContainer));
        }
        loadingLabel.setVisibility(View.GONE);
    }
}
