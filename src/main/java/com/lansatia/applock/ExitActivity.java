/*
 * Runs the exit screen: a page with its own ad slot, a tap target that leads to an
 * exit-confirmation dialog, and that dialog's native ad. onCreate builds the dialog and fills its
 * ad once, while onResume refills the page slot on every resume. Tapping lay_exit either shows an
 * interstitial from the network named by AdHelper.exitAdNetwork and then opens the dialog through
 * a shared completion callback, or ends the app at once when SplashActivity.showExit is false.
 * Each ad path resets its AdHelper network name to ADMOB and preloads the next ad, so later shows
 * take the AdMob branch unless something else changes the name.
 */
package com.lansatia.applock;

import app.splash.ExitConfirmListener;
import app.splash.ExitCancelListener;
import app.splash.ExitKeyListener;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;
import app.ads.AdCallback;
import app.ads.AdShowCallback;
import app.ads.InterstitialCloseListener;

import config.AdConfig;

import app.storage.StorageUtils;

import com.adcolony.sdk.AdColonyInterstitial;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.UnityAds;

public class ExitActivity extends AppCompatActivity {
    public static final int NO_RESULT = 0;
    /**
     * Built once in onCreate and shown only from the interstitial completion callback. It holds
     * its own fl_ads and tv_placeholder, separate from the page's views with the same ids.
     */
    public Dialog exitDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit_main);
        // The random image is loaded into iv_qureka only when SplashActivity.qurekaExit is set;
        // otherwise the view stays as inflated.
        if (SplashActivity.qurekaExit) {
            AdHelper.loadRandomImage(this, (ImageView) findViewById(R.id.iv_qureka), "SBM");
        }
        Dialog dialog = new Dialog(this, R.style.UploadDialog);
        this.exitDialog = dialog;
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView or the
        // platform throws.
        dialog.requestWindowFeature(1);
        this.exitDialog.setContentView(R.layout.dialog_exit);
        // Key presses while the dialog is open go to ExitKeyListener, built with this activity.
        this.exitDialog.setOnKeyListener(new ExitKeyListener(this));
        // Looked up on the dialog, not the activity: these are the dialog layout's ad views,
        // distinct from the page views that onResume fills.
        FrameLayout frameLayout = this.exitDialog.findViewById(R.id.fl_ads);
        TextView textView = this.exitDialog.findViewById(R.id.tv_placeholder);
        BannerSlot adViews = new BannerSlot(this, frameLayout, textView);
        View adContainer = adViews.container;
        TextView placeholder = adViews.placeholder;
        // Native ad inside the exit dialog, served by the currently selected network
        if (AdHelper.isNetworkAvailable(adViews.activity)) {
            adContainer.setVisibility(View.VISIBLE);
            // The network name picks the renderer. For example, APPLOVIN shows the AppLovin native
            // and also starts loading a MAX native from the applovin_native pref, while an
            // unrecognised name only hides the placeholder.
            if (AdHelper.adNetworkAnExit.equals("ADMOB")) {
                AdHelper.showNativeAd(adViews.activity, (FrameLayout) adContainer, placeholder, "anExit");
            } else if (AdHelper.adNetworkAnExit.equals("FB")) {
                AdHelper.showFacebookNativeAd(adViews.activity, (FrameLayout) adContainer, placeholder, "anExit");
            } else if (AdHelper.adNetworkAnExit.equals("APPLOVIN")) {
                AdHelper.showApplovinNative((FrameLayout) adContainer, placeholder, "anExit");
                AdHelper.loadMaxNativeAd(adViews.activity, MyApp.getPref("applovin_native"), "anExit");
            } else if (AdHelper.adNetworkAnExit.equals("INMOBI")) {
                AdHelper.showInMobiNative(adViews.activity, (FrameLayout) adContainer, placeholder, "anExit");
            } else {
                placeholder.setVisibility(View.GONE);
            }
            // After showing, the name resets to ADMOB and an AdMob native from native_exit is
            // preloaded under the anExit tag, so the next build takes the ADMOB branch unless the
            // name is changed elsewhere.
            AdHelper.adNetworkAnExit = "ADMOB";
            AdHelper.loadNativeAd(adViews.activity, MyApp.getPref("native_exit"), "anExit");
        } else {
            // Offline, only the placeholder is hidden; the container keeps its layout visibility.
            placeholder.setVisibility(View.GONE);
        }
        findViewById(R.id.lay_exit).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // With showExit false the tap skips both ads and the dialog and ends the process
                // directly.
                if (SplashActivity.showExit) {
                    ExitActivity activity = ExitActivity.this;
                    // Shared continuation for every interstitial path. It is handed to each
                    // network's show call, and is called directly when offline or when the Unity
                    // placement or the AdColony ad is missing.
                    AdCallback adCallback = new AdCallback() {
                        @Override // app.ads.AdCallback
                        public final void onComplete() {
                            ExitActivity exitActivity = ExitActivity.this;
                            // Does nothing once the activity is finishing, so no dialog is
                            // attached to a window that is going away.
                            if (!exitActivity.isFinishing()) {
                                Dialog shownDialog = exitActivity.exitDialog;
                                if (shownDialog != null) {
                                    // Made non-cancelable so back and outside touches do not
                                    // dismiss the dialog.
                                    shownDialog.setCancelable(false);
                                    exitActivity.exitDialog.show();
                                }
                                View yesButton = exitActivity.exitDialog.findViewById(R.id.ll_yes);
                                View noButton = exitActivity.exitDialog.findViewById(R.id.ll_no);
                                // Listeners are set on each completion, replacing any set by an
                                // earlier tap.
                                yesButton.setOnClickListener(new ExitConfirmListener(exitActivity));
                                noButton.setOnClickListener(new ExitCancelListener(exitActivity));
                            }
                        }
                    };
                    // Show an interstitial from the selected network first, then the exit dialog
                    if (AdHelper.isNetworkAvailable(activity)) {
                        if (AdHelper.exitAdNetwork.equals("ADMOB")) {
                            AdHelper.showInterstitialWithCallback(activity, adCallback, "aiExit");
                        } else if (AdHelper.exitAdNetwork.equals("FB")) {
                            // The FB path uses the AdHelper overload that takes no activity.
                            AdHelper.showInterstitialWithCallback(adCallback, "aiExit");
                        } else if (AdHelper.exitAdNetwork.equals("APPLOVIN")) {
                            AdHelper.showMaxInterstitialAdWithCallback(adCallback);
                        } else if (AdHelper.exitAdNetwork.equals("UNITY")) {
                            String unityPlacement = MyApp.getPref("unity_interstitial");
                            // A null or empty Unity placement pref skips the ad and opens the
                            // dialog straight away; otherwise AdShowCallback wraps adCallback for
                            // the Unity show.
                            if (unityPlacement != null && !unityPlacement.equals("")) {
                                UnityAds.show(activity, unityPlacement, new UnityAdsShowOptions(), new AdShowCallback(adCallback));
                            } else {
                                adCallback.onComplete();
                            }
                        } else if (AdHelper.exitAdNetwork.equals("ADCOLONY")) {
                            AdColonyInterstitial adColonyInterstitial = AdHelper.adColonyInterstitial;
                            // Only a loaded AdColony interstitial is shown, with a listener
                            // wrapping adCallback; without one, the dialog opens at once.
                            if (adColonyInterstitial != null) {
                                adColonyInterstitial.setListener(new InterstitialCloseListener(adCallback));
                                AdHelper.adColonyInterstitial.show();
                            } else {
                                adCallback.onComplete();
                            }
                        } else if (AdHelper.exitAdNetwork.equals("INMOBI")) {
                            AdHelper.showInMobiInterstitialOrRun(adCallback);
                        }
                        // After the show attempt the network resets to ADMOB, and an interstitial
                        // from interstitial_exit is preloaded under aiExit for the next tap.
                        AdHelper.exitAdNetwork = "ADMOB";
                        AdHelper.loadInterstitial(activity, MyApp.getPref("interstitial_exit"), "aiExit");
                    } else {
                        adCallback.onComplete();
                    }
                    // Runs as soon as the show call returns, on both the online and offline paths;
                    // no ad callback is awaited here.
                    StorageUtils.dismissLoadingDialog();
                } else {
                    ExitActivity.this.finishAffinity();
                    // finishAffinity finishes this activity and those below it in the task with
                    // the same affinity, then System.exit(0) ends the process.
                    System.exit(0);
                }
            }
        });
    }

    /**
     * Fills the page's ad slot on each resume. The type comes from AdConfig.squareAdsExit: a 300x250
     * banner, a small native, or any other value using the banner path.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // These ids resolve in the activity layout, not in the exit dialog.
        FrameLayout frameLayout = findViewById(R.id.fl_ads);
        TextView textView = findViewById(R.id.tv_placeholder);
        BannerSlot adViews = new BannerSlot(this, frameLayout, textView);
        View adContainer = adViews.container;
        TextView placeholder = adViews.placeholder;
        if (AdHelper.isNetworkAvailable(adViews.activity)) {
            // The banner and fallback branches both read and reset adNetworkAsbExit, while the
            // native branch uses adNetworkAsnExit, so the two slot types keep separate network
            // choices.
            if (AdConfig.squareAdsExit.equals("ADMOB_BANNER_300X250")) {
                adContainer.setVisibility(View.VISIBLE);
                if (AdHelper.adNetworkAsbExit.equals("ADMOB")) {
                    AdHelper.showAdmobBanner((FrameLayout) adContainer, placeholder, "asbExit");
                } else if (AdHelper.adNetworkAsbExit.equals("FB")) {
                    AdHelper.showFbBanner((FrameLayout) adContainer, placeholder, "asbExit");
                } else if (AdHelper.adNetworkAsbExit.equals("APPLOVIN")) {
                    AdHelper.showApplovinBanner((FrameLayout) adContainer, placeholder);
                } else if (AdHelper.adNetworkAsbExit.equals("ADCOLONY")) {
                    AdHelper.showAdColonyBanner((FrameLayout) adContainer, placeholder);
                } else if (AdHelper.adNetworkAsbExit.equals("INMOBI")) {
                    AdHelper.showInMobiBanner((FrameLayout) adContainer, placeholder);
                } else {
                    placeholder.setVisibility(View.GONE);
                }
                // Show comes before reset and load, so the network read above is the one set
                // before this resume.
                AdHelper.adNetworkAsbExit = "ADMOB";
                AdHelper.loadBanner(adViews.activity, MyApp.getPref("banner_300x250_exit"), "asbExit");
            } else if (AdConfig.squareAdsExit.equals("ADMOB_NATIVE")) {
                adContainer.setVisibility(View.VISIBLE);
                if (AdHelper.adNetworkAsnExit.equals("ADMOB")) {
                    AdHelper.showNativeAd(adViews.activity, (FrameLayout) adContainer, placeholder, "asnExit");
                } else if (AdHelper.adNetworkAsnExit.equals("FB")) {
                    AdHelper.showFacebookNativeAd(adViews.activity, (FrameLayout) adContainer, placeholder, "asnExit");
                } else if (AdHelper.adNetworkAsnExit.equals("APPLOVIN")) {
                    AdHelper.showApplovinNative((FrameLayout) adContainer, placeholder, "asnExit");
                    AdHelper.loadMaxNativeAd(adViews.activity, MyApp.getPref("applovin_native"), "asnExit");
                } else if (AdHelper.adNetworkAsnExit.equals("INMOBI")) {
                    AdHelper.showInMobiNative(adViews.activity, (FrameLayout) adContainer, placeholder, "asnExit");
                } else {
                    placeholder.setVisibility(View.GONE);
                }
                AdHelper.adNetworkAsnExit = "ADMOB";
                AdHelper.loadNativeAd(adViews.activity, MyApp.getPref("native_exit"), "asnExit");
            } else {
                adContainer.setVisibility(View.VISIBLE);
                if (AdHelper.adNetworkAsbExit.equals("ADMOB")) {
                    AdHelper.showAdmobBanner((FrameLayout) adContainer, placeholder, "asbExit");
                } else if (AdHelper.adNetworkAsbExit.equals("FB")) {
                    AdHelper.showFbBanner((FrameLayout) adContainer, placeholder, "asbExit");
                } else if (AdHelper.adNetworkAsbExit.equals("APPLOVIN")) {
                    AdHelper.showApplovinBanner((FrameLayout) adContainer, placeholder);
                } else if (AdHelper.adNetworkAsbExit.equals("ADCOLONY")) {
                    AdHelper.showAdColonyBanner((FrameLayout) adContainer, placeholder);
                } else if (AdHelper.adNetworkAsbExit.equals("INMOBI")) {
                    AdHelper.showInMobiBanner((FrameLayout) adContainer, placeholder);
                }
                AdHelper.adNetworkAsbExit = "ADMOB";
                AdHelper.loadBanner(adViews.activity, MyApp.getPref("banner_300x250_exit"), "asbExit");
            }
        } else {
            // Offline, only the placeholder is hidden; the container's visibility is not touched.
            placeholder.setVisibility(View.GONE);
        }
    }
}
