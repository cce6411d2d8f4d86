/*
 * Runs the launch screen: it blanks every stored ad id, then reads remote configuration from the
 * Firestore "app_data" collection when a network is connected, or waits two seconds when offline,
 * and finally routes the user to a welcome, password-setup, fingerprint or main screen. Static
 * helpers store each network's ad ids from a config response (saveAdConfig), start the AdColony,
 * Unity and InMobi SDKs whose app ids are set (initAdSdks), fetch banner id lists over Retrofit
 * (fetchQurekaAds) and turn feature-flag strings into static booleans (loadFeatureFlags). The
 * instance load*Interstitial methods form a fallback chain: AdMob, Facebook, Unity, AdColony,
 * InMobi. A missing id or a failed load passes control to the next network, and closing a shown ad
 * or running out of networks ends in startNextScreen. Static fields hold configuration that
 * outlives this activity.
 */
package com.lansatia.applock;

import app.splash.FirestoreConfigListener;
import app.splash.MiscUtils;
import app.splash.RemoteConfigFetchListener;
import app.splash.UnityAdsInitListener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lansatia.applock.api.RetrofitServiceAds;
import com.lansatia.applock.model.FstoreModel;
import com.lansatia.applock.model.ResponseAds;
import com.lansatia.applock.model.ResponseQureka;
import com.lansatia.applock.settings.AuthByFingerPrint;
import com.lansatia.applock.settings.ClockPasswordActivity;
import com.lansatia.applock.settings.SetupSecurityQuestionActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.firestore.FirebaseFirestore;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.RetrofitClient;

import app.sdk.AdConfig;

/**
 * Instance methods navigate away from this activity, so the ad callbacks and the Firestore and
 * remote-config listeners are all handed SplashActivity.this; static members keep configuration in
 * memory after the activity finishes.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Assigned to this instance in onCreate and used as the Context of the update dialog, so it
     * must be set before showUpdateDialog runs.
     */
    public SplashActivity currentActivity;

    /**
     * showUpdateDialog reads logoPath and dialogTitle: the logo URL is imageBaseUrl followed by
     * logoPath, and a null dialogTitle is displayed as the text "null" because of the string
     * concatenation.
     */
    public String logoPath, versionName, bannerUrl, bannerText, dialogTitle;
    /**
     * appVersion is set from a fixed literal in onCreate; the ratio fields start at 0.0.
     */
    public double appVersion, ratioA = 0.0, ratioB = 0.0, ratioC = 0.0;
    public Dialog updateDialog;
    /**
     * Static lists live for the whole process; featureFlags is the input that loadFeatureFlags
     * scans for known flag names.
     */
    public static List<ResponseAds.MoreApp> moreApps = new ArrayList<>();
    public static List<String> featureFlags = new ArrayList<>();

    public static int adShowCount = 0, adLoadCount = 0;

    /**
     * Each holds the latest interstitial of one network so its listener callbacks can show it; the
     * next load of that network replaces it.
     */
    public InMobiInterstitial inMobiInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Start false, and loadFeatureFlags only ever switches them to true; startNextScreen reads the
     * three showWelcome flags to pick the first screen.
     */
    public static boolean showMoreAppScreen = false, showWelcome1 = false, showWelcome2 = false, showWelcome3 = false, showExit = false, inAppReview = false, showBackInterstitial = false;
    public static boolean qurekaWelcome = false, qurekaHome = false, qurekaExit = false;
    /**
     * fetchQurekaAds does nothing while baseUrl is null or empty; imageBaseUrl is the prefix for
     * logoPath in the update dialog.
     */
    public static String imageBaseUrl = "", adsBaseUrl = "", baseUrl = "";

    public FirebaseFirestore firestore;
    /**
     * fetchQurekaAds creates its own local service and does not assign this field.
     */
    public static RetrofitServiceAds apiService;
    public static FstoreModel fstoreModel;
    /**
     * A successful fetchQurekaAds response fills these lists; they stay null until then and keep
     * their old values if a later request fails.
     */
    public static List<String> bannerIds, squareBannerIds, squareBannerMediumIds, squareBannerRectIds, fullscreenIds, roundGifIds;
    /**
     * Name of the private preferences file that holds the first-launch marker read in onCreate.
     */
    public static String PREFS_NAME = "prefs_name";
    public static String lastAdId="";

    /**
     * Receives the result of the password screen that startNextScreen opens with request code 900;
     * the request code itself is not checked. If there is still no first password, the whole task
     * is closed. If a password exists and the clock switch is on, the security-question setup
     * opens with from_settings false and the splash finishes. In the remaining case this method
     * opens no screen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the soft keyboard hidden when the splash window comes back after the password
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (!PreferenceStore.isFirstPasswordSet(SplashActivity.this)) {
            finishAffinity();
        } else if (PreferenceStore.isClockSwitchOn(this)) {
            Intent intent = new Intent(SplashActivity.this, SetupSecurityQuestionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.putExtra("from_settings", false);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Resets the stored ad ids, then takes either the online path, which hands control to the
     * Firestore listener, or a fixed two-second offline delay that leads straight to
     * startNextScreen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Registers the given device hash with the Audience Network SDK so that this device is
        // served test ads.
        AdSettings.addTestDevice("TEST_DEVICE_HASH");

        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, 0);

        // On the first launch the key is absent and the default is true, so pref_first is set in
        // the default preferences and my_first_time is written as false; later launches skip this
        // block. commit() writes synchronously, so the marker is stored before onCreate continues.
        if (sharedPreferences.getBoolean("my_first_time", true)) {
            PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit().putBoolean("pref_first", true).commit();
            sharedPreferences.edit().putBoolean("my_first_time", false).commit();

            if (sharedPreferences.getBoolean("my_first_time", false)) {
                PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit().putBoolean("pref_first", true).commit();
            }
        }

        currentActivity = SplashActivity.this;

        // Default Firestore instance, created once and shared
        firestore = FirebaseFirestore.getInstance();

        try {
            // The version comes from a fixed literal, not from the package's installed version
            // name.
            appVersion = Double.parseDouble("1.22");
        } catch (NumberFormatException e) {
            String errorMessage = e.getMessage();
        }

        // Every ad id key is blanked before any config arrives. Until saveAdConfig writes new
        // values, each load*Interstitial method sees an empty id and passes straight to the next
        // network, and initAdSdks skips every SDK, so ids from an earlier launch do not carry over
        // into this one.
        MyApp.setPref("app_open", "");
        MyApp.setPref("app_open_splash", "");
        MyApp.setPref("interstitial", "");
        MyApp.setPref("interstitial_splash", "");
        MyApp.setPref("interstitial_welcome", "");
        MyApp.setPref("interstitial_exit", "");
        MyApp.setPref("interstitial_login", "");
        MyApp.setPref("interstitial_plus", "");
        MyApp.setPref("banner", "");
        MyApp.setPref("banner_90_medium", "");
        MyApp.setPref("banner_home", "");
        MyApp.setPref("banner_300x250", "");
        MyApp.setPref("banner_300x250_scroll", "");
        MyApp.setPref("banner_300x250_home", "");
        MyApp.setPref("banner_300x250_welcome", "");
        MyApp.setPref("banner_300x250_exit", "");
        MyApp.setPref("banner_inline_adaptive", "");
        MyApp.setPref("banner_inline_adaptive_home", "");
        MyApp.setPref("banner_inline_adaptive_scroll", "");
        MyApp.setPref("native_ads", "");
        MyApp.setPref("native_medium", "");
        MyApp.setPref("native_banner", "");
        MyApp.setPref("native_banner_home", "");
        MyApp.setPref("native_home", "");
        MyApp.setPref("native_menu", "");
        MyApp.setPref("native_small", "");
        MyApp.setPref("native_small_home", "");
        MyApp.setPref("native_small_scroll", "");
        MyApp.setPref("native_popup", "");
        MyApp.setPref("native_scroll", "");
        MyApp.setPref("native_welcome", "");
        MyApp.setPref("native_welcome_scroll", "");
        MyApp.setPref("native_exit", "");
        MyApp.setPref("reward_common", "");
        MyApp.setPref("reward_templates", "");
        MyApp.setPref("reward_remove_tag", "");
        MyApp.setPref("reward_interstitial_common", "");
        MyApp.setPref("reward_interstitial_templates", "");
        MyApp.setPref("reward_interstitial_remove_tag", "");

        // For these networks saveAdConfig writes values only when the response contains that
        // network's model; otherwise they stay empty for this launch.
        MyApp.setPref("applovin_banner", "");
        MyApp.setPref("applovin_banner_300x250", "");
        MyApp.setPref("applovin_native", "");
        MyApp.setPref("applovin_interstitial", "");
        MyApp.setPref("applovin_reward", "");

        MyApp.setPref("unity_banner", "");
        MyApp.setPref("unity_banner_300x250", "");
        MyApp.setPref("unity_interstitial", "");
        MyApp.setPref("unity_reward_social", "");
        MyApp.setPref("unity_app_id", "");

        MyApp.setPref("adcolony_banner", "");
        MyApp.setPref("adcolony_banner_300x250", "");
        MyApp.setPref("adcolony_interstitial", "");
        MyApp.setPref("adcolony_reward", "");
        MyApp.setPref("adcolony_app_id", "");

        MyApp.setPref("inmobi_app_id", "");
        MyApp.setPref("inmobi_banner", "");
        MyApp.setPref("inmobi_banner_300x250", "");
        MyApp.setPref("inmobi_native", "");
        MyApp.setPref("inmobi_interstitial", "");
        MyApp.setPref("inmobi_reward", "");

        // Facebook keys repeat the AdMob key names with an fb_ prefix; loadFacebookInterstitial
        // reads fb_interstitial.
        MyApp.setPref("fb_interstitial", "");
        MyApp.setPref("fb_interstitial_splash", "");
        MyApp.setPref("fb_interstitial_welcome", "");
        MyApp.setPref("fb_interstitial_exit", "");
        MyApp.setPref("fb_interstitial_login", "");
        MyApp.setPref("fb_interstitial_plus", "");
        MyApp.setPref("fb_banner", "");
        MyApp.setPref("fb_banner_90_medium", "");
        MyApp.setPref("fb_banner_home", "");
        MyApp.setPref("fb_banner_300x250", "");
        MyApp.setPref("fb_banner_300x250_scroll", "");
        MyApp.setPref("fb_banner_300x250_home", "");
        MyApp.setPref("fb_banner_300x250_welcome", "");
        MyApp.setPref("fb_banner_300x250_exit", "");
        MyApp.setPref("fb_banner_inline_adaptive", "");
        MyApp.setPref("fb_banner_inline_adaptive_home", "");
        MyApp.setPref("fb_banner_inline_adaptive_scroll", "");
        MyApp.setPref("fb_native_ads", "");
        MyApp.setPref("fb_native_medium", "");
        MyApp.setPref("fb_native_banner", "");
        MyApp.setPref("fb_native_banner_home", "");
        MyApp.setPref("fb_native_home", "");
        MyApp.setPref("fb_native_menu", "");
        MyApp.setPref("fb_native_small", "");
        MyApp.setPref("fb_native_small_home", "");
        MyApp.setPref("fb_native_small_scroll", "");
        MyApp.setPref("fb_native_popup", "");
        MyApp.setPref("fb_native_scroll", "");
        MyApp.setPref("fb_native_welcome", "");
        MyApp.setPref("fb_native_welcome_scroll", "");
        MyApp.setPref("fb_native_exit", "");

        Boolean enabled = StorageUtils.enabled;

        // The string equals Context.CONNECTIVITY_SERVICE. getActiveNetworkInfo returns null when
        // there is no default network, so the null check must come before isConnected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // Reads the whole app_data collection once, asynchronously; FirestoreConfigListener is
            // given this activity so its completion handling can act on it.
            FirebaseFirestore db = this.firestore;

            // One-time read of the "app_data" collection, result handled by FirestoreConfigListener
            db.collection("app_data").get().addOnCompleteListener(new FirestoreConfigListener(SplashActivity.this));
        } else {
            // Offline, no config or ads are loaded: after 2000 ms the main-thread Handler sends
            // the user to the next screen, using whatever flags are already in memory.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startNextScreen();
                }
            }, 2000);
        }
    }

    /**
     * Starts each of the three SDKs only when its app id is stored and non-empty. It therefore has
     * an effect only after saveAdConfig has run in this launch; before that, onCreate has blanked
     * the ids and no SDK is initialized. AdMob and Facebook are not initialized here.
     */
    public static void initAdSdks(SplashActivity activity) {
        String appId = MyApp.getPref("adcolony_app_id");
        if (appId != null && !appId.equals("")) {
            AdColony.configure(activity, new AdColonyAppOptions(), appId);

            Log.println(Log.ASSERT, "MyApp---", "*****************************\n AdColony.configure\n*******************************");
        }

        String appId2 = MyApp.getPref("unity_app_id");
        if (appId2 != null && !appId2.equals("")) {
            // The false argument turns Unity test mode off.
            UnityAds.initialize(activity, appId2, false, new UnityAdsInitListener());
        }

        String appId3 = MyApp.getPref("inmobi_app_id");
        if (appId3 != null && !appId3.equals("")) {
            // InMobi logs at DEBUG level and is given a consent object in which gdpr is "0" and
            // consent is marked as available.
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
            JSONObject consentObject = new JSONObject();
            try {
                consentObject.put("gdpr_consent_available", true);
                consentObject.put("gdpr", "0");
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            InMobiSdk.init(activity, appId3, consentObject, new AdConfig());
        }
    }

    /**
     * Copies each network's ad ids from a config response into preferences, under the same keys
     * onCreate blanked. A network whose model is null keeps its empty values, so its interstitial
     * loader falls through to the next network. data.getApp() and its more-app list must be
     * non-null because their size is read before anything else; if getAds() is null, nothing is
     * stored.
     */
    public static void saveAdConfig(ResponseAds.Data data) {

        int moreAppSize = data.getApp().getMoreApp().size();

        if (data.getAds() != null) {
            if (data.getAds().getAdmobModel() != null) {
                ResponseAds.AdsDataModel admobModel = data.getAds().getAdmobModel();

                // AdMob ids go under the unprefixed key names.
                MyApp.setPref("interstitial", admobModel.getInterstitial());
                MyApp.setPref("interstitial_splash", admobModel.getInterstitialSplash());
                MyApp.setPref("interstitial_exit", admobModel.getInterstitialExit());
                MyApp.setPref("interstitial_welcome", admobModel.getInterstitialWelcome());
                MyApp.setPref("interstitial_login", admobModel.getInterstitialLogin());
                MyApp.setPref("interstitial_plus", admobModel.getInterstitialPlus());

                MyApp.setPref("native_ads", admobModel.getNativeAds());
                MyApp.setPref("native_medium", admobModel.getNativeMedium());
                MyApp.setPref("native_banner", admobModel.getNativeBanner());
                MyApp.setPref("native_banner_home", admobModel.getNativeBannerHome());
                MyApp.setPref("native_home", admobModel.getNativeHome());
                MyApp.setPref("native_welcome", admobModel.getNativeWelcome());
                MyApp.setPref("native_exit", admobModel.getNativeExit());
                MyApp.setPref("native_popup", admobModel.getNativePopup());
                MyApp.setPref("native_scroll", admobModel.getNativeScroll());
                MyApp.setPref("native_welcome_scroll", admobModel.getNativeWelcomeScroll());
                MyApp.setPref("native_menu", admobModel.getNativeMenu());
                MyApp.setPref("native_small", admobModel.getNativeSmall());
                MyApp.setPref("native_small_home", admobModel.getNativeSmallHome());
                MyApp.setPref("native_small_scroll", admobModel.getNativeSmallScroll());

                MyApp.setPref("banner", admobModel.getBanner());
                MyApp.setPref("banner_90_medium", admobModel.getBanner90Medium());
                MyApp.setPref("banner_300x250", admobModel.getBanner300x250());
                MyApp.setPref("banner_300x250_scroll", admobModel.getBanner300x250Scroll());
                MyApp.setPref("banner_300x250_home", admobModel.getBanner300x250Home());
                MyApp.setPref("banner_300x250_welcome", admobModel.getBanner300x250Welcome());
                MyApp.setPref("banner_300x250_exit", admobModel.getBanner300x250Exit());
                MyApp.setPref("banner_home", admobModel.getBannerHome());
                MyApp.setPref("banner_inline_adaptive", admobModel.getBannerInlineAdaptive());
                MyApp.setPref("banner_inline_adaptive_home", admobModel.getBannerInlineAdaptiveHome());
                MyApp.setPref("banner_inline_adaptive_scroll", admobModel.getBannerInlineAdaptiveScroll());

                MyApp.setPref("app_open", admobModel.getAppOpen());
                MyApp.setPref("app_open_splash", admobModel.getAppOpenSplash());

                MyApp.setPref("reward_remove_tag", admobModel.getRewardRemoveTag());
                MyApp.setPref("reward_interstitial_remove_tag", admobModel.getRewardInterstitialRemoveTag());
                MyApp.setPref("reward_templates", admobModel.getRewardTemplates());
                MyApp.setPref("reward_interstitial_templates", admobModel.getRewardInterstitialTemplates());
                // The generic reward ids are stored under keys ending in _common, which differ
                // from the getter names.
                MyApp.setPref("reward_common", admobModel.getReward());
                MyApp.setPref("reward_interstitial_common", admobModel.getRewardInterstitial());

            }

            if (data.getAds().getAppLovinModel() != null) {
                ResponseAds.AdsDataModel applovinModel = data.getAds().getAppLovinModel();
                MyApp.setPref("applovin_banner", applovinModel.getBanner());
                MyApp.setPref("applovin_banner_300x250", applovinModel.getBanner300x250());
                MyApp.setPref("applovin_native", applovinModel.getNativeAds());
                MyApp.setPref("applovin_interstitial", applovinModel.getInterstitial());
                MyApp.setPref("applovin_reward", applovinModel.getReward());
            }

            if (data.getAds().getUnityModel() != null) {
                ResponseAds.AdsDataModel unityModel = data.getAds().getUnityModel();
                // Unity's reward id is stored under unity_reward_social, and its app id under
                // unity_app_id, the key initAdSdks checks before UnityAds.initialize.
                MyApp.setPref("unity_banner", unityModel.getBanner());
                MyApp.setPref("unity_banner_300x250", unityModel.getBanner300x250());
                MyApp.setPref("unity_interstitial", unityModel.getInterstitial());
                MyApp.setPref("unity_reward_social", unityModel.getReward());
                MyApp.setPref("unity_app_id", unityModel.getAppId());
            }

            if (data.getAds().getAdColonyModel() != null) {
                ResponseAds.AdsDataModel adcolonyModel = data.getAds().getAdColonyModel();
                MyApp.setPref("adcolony_banner", adcolonyModel.getBanner());
                MyApp.setPref("adcolony_banner_300x250", adcolonyModel.getBanner300x250());
                MyApp.setPref("adcolony_interstitial", adcolonyModel.getInterstitial());
                MyApp.setPref("adcolony_reward", adcolonyModel.getReward());
                // adcolony_app_id is the key initAdSdks checks before calling AdColony.configure.
                MyApp.setPref("adcolony_app_id", adcolonyModel.getAppId());
            }

            if (data.getAds().getInMobiModel() != null) {
                ResponseAds.AdsDataModel inMobiModel = data.getAds().getInMobiModel();
                // inmobi_interstitial must hold a decimal number because loadInMobiInterstitial
                // parses it with Long.parseLong.
                MyApp.setPref("inmobi_app_id", inMobiModel.getAppId());
                MyApp.setPref("inmobi_banner", inMobiModel.getBanner());
                MyApp.setPref("inmobi_banner_300x250", inMobiModel.getBanner300x250());
                MyApp.setPref("inmobi_native", inMobiModel.getNativeAds());
                MyApp.setPref("inmobi_interstitial", inMobiModel.getInterstitial());
                MyApp.setPref("inmobi_reward", inMobiModel.getReward());
            }

            if (data.getAds().getFbModel() != null) {
                ResponseAds.AdsDataModel fbModel = data.getAds().getFbModel();
                MyApp.setPref("fb_interstitial", fbModel.getInterstitial());

                MyApp.setPref("fb_interstitial_splash", fbModel.getInterstitialSplash());
                MyApp.setPref("fb_interstitial_exit", fbModel.getInterstitialExit());
                MyApp.setPref("fb_interstitial_welcome", fbModel.getInterstitialWelcome());
                MyApp.setPref("fb_interstitial_login", fbModel.getInterstitialLogin());
                MyApp.setPref("fb_interstitial_plus", fbModel.getInterstitialPlus());

                MyApp.setPref("fb_native_ads", fbModel.getNativeAds());
                MyApp.setPref("fb_native_medium", fbModel.getNativeMedium());
                MyApp.setPref("fb_native_banner", fbModel.getNativeBanner());
                MyApp.setPref("fb_native_banner_home", fbModel.getNativeBannerHome());
                MyApp.setPref("fb_native_home", fbModel.getNativeHome());
                MyApp.setPref("fb_native_welcome", fbModel.getNativeWelcome());
                MyApp.setPref("fb_native_exit", fbModel.getNativeExit());
                MyApp.setPref("fb_native_popup", fbModel.getNativePopup());
                MyApp.setPref("fb_native_scroll", fbModel.getNativeScroll());
                MyApp.setPref("fb_native_welcome_scroll", fbModel.getNativeWelcomeScroll());
                MyApp.setPref("fb_native_menu", fbModel.getNativeMenu());
                MyApp.setPref("fb_native_small", fbModel.getNativeSmall());
                MyApp.setPref("fb_native_small_home", fbModel.getNativeSmallHome());
                MyApp.setPref("fb_native_small_scroll", fbModel.getNativeSmallScroll());

                MyApp.setPref("fb_banner", fbModel.getBanner());
                MyApp.setPref("fb_banner_90_medium", fbModel.getBanner90Medium());
                MyApp.setPref("fb_banner_300x250", fbModel.getBanner300x250());
                MyApp.setPref("fb_banner_300x250_scroll", fbModel.getBanner300x250Scroll());
                MyApp.setPref("fb_banner_300x250_home", fbModel.getBanner300x250Home());
                MyApp.setPref("fb_banner_300x250_welcome", fbModel.getBanner300x250Welcome());
                MyApp.setPref("fb_banner_300x250_exit", fbModel.getBanner300x250Exit());
                MyApp.setPref("fb_banner_home", fbModel.getBannerHome());
                MyApp.setPref("fb_banner_inline_adaptive", fbModel.getBannerInlineAdaptive());
                MyApp.setPref("fb_banner_inline_adaptive_home", fbModel.getBannerInlineAdaptiveHome());
                MyApp.setPref("fb_banner_inline_adaptive_scroll", fbModel.getBannerInlineAdaptiveScroll());

            }
        }
    }

    /**
     * Fetches six banner id lists asynchronously and stores them in the static lists. The shared
     * RetrofitClient.retrofit is built only while it is null, so later calls keep the base URL of
     * the first build even if baseUrl changes afterwards.
     */
    public static void fetchQurekaAds() {

        if (baseUrl != null && !baseUrl.equals("")) {
            if (RetrofitClient.retrofit == null) {
                try {
                    // Logs full request and response bodies; the read and connect timeouts are 60
                    // seconds each.
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    okHttpClient.readTimeout(60, timeUnit);
                    okHttpClient.connectTimeout(60, timeUnit);
                    okHttpClient.addInterceptor(logging);
                    OkHttpClient okHttpClient1 = okHttpClient.build();

                    RetrofitClient.retrofit = new Retrofit.Builder()
                            .addConverterFactory(GsonConverterFactory.create())
                            .baseUrl(baseUrl)
                            .client(okHttpClient1)
                            .build();

                } catch (Exception e) {
                    // Retrofit.Builder throws IllegalArgumentException for a malformed base URL,
                    // such as one without a trailing slash. The error is printed, no request is
                    // sent, and retrofit stays null, so the next call tries to build it again.
                    e.printStackTrace();
                    return;
                }

            }

            // A local service, separate from the static apiService field.
            RetrofitServiceAds apiService = RetrofitClient.retrofit.create(RetrofitServiceAds.class);

            Call<ResponseQureka> call = apiService.getAdsQureka();
            call.enqueue(new Callback<ResponseQureka>() {
                @Override
                public void onResponse(Call<ResponseQureka> call, Response<ResponseQureka> response) {
                    try {

                        // Only a successful (2xx) response with a body replaces the lists;
                        // otherwise the previous lists stay, and they are null if no fetch has
                        // succeeded yet.
                        if (response.isSuccessful() && response.body() != null) {
                            ResponseQureka responseQureka = response.body();

                            bannerIds = responseQureka.getBanner();
                            squareBannerIds = responseQureka.getSqureBanner();
                            squareBannerMediumIds = responseQureka.getSqureBannerMedium();
                            squareBannerRectIds = responseQureka.getSqureBannerRect();
                            fullscreenIds = responseQureka.getFullscreen();
                            roundGifIds = responseQureka.getRoundGif();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseQureka> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Turns each known flag string in featureFlags into its static boolean. Flags are only set to
     * true here and never reset, so a flag missing from a later list keeps the value from an
     * earlier call; a null or empty list changes nothing. Example: ["is_show_welcome2",
     * "qureka_home"] sets showWelcome2 and qurekaHome and leaves the rest as they were.
     */
    public static void loadFeatureFlags() {

        if (featureFlags != null && featureFlags.size() > 0) {

            if (featureFlags.contains("is_show_more_app_screen")) {
                SplashActivity.showMoreAppScreen = true;
            }

            if (featureFlags.contains("is_show_welcome1")) {
                SplashActivity.showWelcome1 = true;
            }

            if (featureFlags.contains("is_show_welcome2")) {
                SplashActivity.showWelcome2 = true;
            }

            if (featureFlags.contains("is_show_welcome3")) {
                SplashActivity.showWelcome3 = true;
            }

            if (featureFlags.contains("is_show_exit")) {
                SplashActivity.showExit = true;
            }

            if (featureFlags.contains("in_app_review")) {
                SplashActivity.inAppReview = true;
            }

            if (featureFlags.contains("qureka_welcome")) {
                SplashActivity.qurekaWelcome = true;
            }

            if (featureFlags.contains("qureka_home")) {
                SplashActivity.qurekaHome = true;
            }

            if (featureFlags.contains("qureka_exit")) {
                SplashActivity.qurekaExit = true;
            }

            if (featureFlags.contains("is_show_back_interstitial")) {
                SplashActivity.showBackInterstitial = true;
            }

        }

    }


    /**
     * Shows an update prompt that cannot be cancelled. A type equal to "force", ignoring case,
     * makes the update mandatory; any other value makes it optional. type must be non-null because
     * equalsIgnoreCase is called on it.
     */
    public final void showUpdateDialog(String msg, String type) {

        updateDialog = new Dialog(currentActivity);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setCancelable(false);
        updateDialog.setContentView(R.layout.layout_app_update);
        // Full screen width, with the height fitted to the content.
        updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = updateDialog.findViewById(R.id.tvTitle);
        tvTitle.setText(dialogTitle + "");
        TextView tvMsg = updateDialog.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);

        ImageView logoView = updateDialog.findViewById(R.id.iv_logo);
        // Loads the logo from imageBaseUrl + logoPath, centre-cropped, with splash_logo shown
        // while it loads.
        Glide.with(this).asDrawable().load(imageBaseUrl + logoPath).placeholder(R.drawable.splash_logo).apply(new RequestOptions().centerCrop()).into(logoView);

        TextView tvNo = updateDialog.findViewById(R.id.tvNo);
        TextView tvYes = updateDialog.findViewById(R.id.tvYes);

        // Example: "Force" labels the buttons updateNow and exit, while "soft" labels them update
        // and notNow.
        if (type.equalsIgnoreCase("force")) {
            tvYes.setText(R.string.updateNow);
            tvNo.setText(R.string.exit);
        } else {
            tvYes.setText(R.string.update);
            tvNo.setText(R.string.notNow);
        }

        // In force mode, declining closes every activity in the task and ends the process. In
        // optional mode the dialog closes and remote config is fetched and activated again, with
        // RemoteConfigFetchListener handling the result on this activity.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
                if (type.equalsIgnoreCase("force")) {
                    finishAffinity();
                    System.exit(0);
                } else {
                    updateDialog.dismiss();

                    MyApp.remoteConfig.fetchAndActivate().addOnCompleteListener(SplashActivity.this, new RemoteConfigFetchListener(SplashActivity.this));
                }
            }
        });

        // In either mode, opens the store listing for this package and then exits the app. The
        // market: scheme needs an installed store app; without one, ActivityNotFoundException
        // sends the same package id to the web store page instead.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                finishAffinity();
                System.exit(0);
            }
        });

        MiscUtils.setWindowColor(0, updateDialog.getWindow());

        updateDialog.show();
    }

    /**
     * Picks one destination in priority order: the first welcome flag that is set (1, then 2, then
     * 3), then password setup if no first password exists, then fingerprint authentication if the
     * clock switch is on, and otherwise MainActivity. Example: with showWelcome1 false and
     * showWelcome2 true, StartActivity2 opens whatever the password state.
     */
    public final void startNextScreen() {

        if (showWelcome1) {

            Intent intent = new Intent(this, StartActivity.class);
            // FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from firing on the splash as it
            // hands over.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        } else if (showWelcome2) {

            Intent intent = new Intent(this, StartActivity2.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        } else if (showWelcome3) {

            Intent intent = new Intent(this, StartActivity3.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        } else if (!PreferenceStore.isFirstPasswordSet(this)) {
            // Only this branch keeps the splash alive: it waits for a result with request code
            // 900, which onActivityResult handles. The password screen receives the extra index =
            // "back".
            Intent intent = new Intent(this, ClockPasswordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.putExtra("index", "back");
            startActivityForResult(intent, 900);
        } else if (PreferenceStore.isClockSwitchOn(this)) {
            Intent intent = new Intent(this, AuthByFingerPrint.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Fourth link of the chain. With no id, or when AdColony cannot fill the zone, control passes
     * to InMobi. A filled ad is shown at once.
     */
    public final void loadAdColonyInterstitial(String adId) {
        if (adId == null || adId.equals("")) {
            loadInMobiInterstitial(MyApp.getPref("inmobi_interstitial"));
            return;
        }

        AdColony.requestInterstitial(adId, new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial interstitial) {

                // The request listener does not override onClosed, so this second listener, set
                // before show, is what moves on to startNextScreen when the ad closes.
                interstitial.setListener(new AdColonyInterstitialListener() {

                    @Override
                    public void onClosed(AdColonyInterstitial ad) {
                        super.onClosed(ad);

                        startNextScreen();
                    }

                    @Override
                    public void onRequestFilled(AdColonyInterstitial ad) {
                    }
                });
                interstitial.show();
            }

            @Override
            public void onExpiring(AdColonyInterstitial interstitial) {
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                loadInMobiInterstitial(MyApp.getPref("inmobi_interstitial"));
            }
        }, new AdColonyAdOptions());
    }

    /**
     * First link of the chain. An empty id or a failed load passes control to
     * loadFacebookInterstitial with the fb_interstitial id. A loaded ad is shown at once, and
     * SplashAdCallback, given this activity, receives its full-screen events.
     */
    public final void loadAdMobInterstitial(String adId) {

        if (adId == null || adId.equals("")) {
            loadFacebookInterstitial(MyApp.getPref("fb_interstitial"));
            return;
        }

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,

                adId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        admobInterstitial = interstitialAd;
                        admobInterstitial.show(SplashActivity.this);

                        admobInterstitial.setFullScreenContentCallback(new SplashAdCallback(SplashActivity.this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Drops the reference before control moves to the next network.
                        admobInterstitial = null;

                        loadAdError.getCode();

                        loadFacebookInterstitial(MyApp.getPref("fb_interstitial"));
                    }
                });
    }

    /**
     * Second link. An empty id or onError passes control to Unity with unity_interstitial; a
     * loaded ad is shown immediately, and dismissing it leads to startNextScreen.
     */
    public final void loadFacebookInterstitial(String adId) {

        if (adId == null || adId.equals("")) {
            loadUnityInterstitial(MyApp.getPref("unity_interstitial"));
            return;
        }

        // Instantiate a InterstitialAd object.
        fbInterstitial = new com.facebook.ads.InterstitialAd(
                SplashActivity.this, adId);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                startNextScreen();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adError.getErrorMessage();
                loadUnityInterstitial(MyApp.getPref("unity_interstitial"));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad
                fbInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Load results reach interstitialAdListener only through this load config.
        fbInterstitial.loadAd(
                fbInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    /**
     * Third link. The id is a Unity placement that is loaded and then shown as soon as it loads.
     * Completing the show leads to startNextScreen whatever the completion state, and a load or
     * show failure passes control to AdColony. Loading relies on UnityAds having been initialized,
     * which initAdSdks does when unity_app_id is set.
     */
    public final void loadUnityInterstitial(String adId) {

        if (adId == null || adId.equals("")) {
            loadAdColonyInterstitial(MyApp.getPref("adcolony_interstitial"));
            return;
        }

        UnityAds.load(adId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

                UnityAds.show(SplashActivity.this, placementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState showCompletionState) {

                        startNextScreen();
                    }

                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        loadAdColonyInterstitial(MyApp.getPref("adcolony_interstitial"));
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }
                });

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // A failed load, for example an unknown placement or an SDK that is not
                // initialized, skips to AdColony.
                loadAdColonyInterstitial(MyApp.getPref("adcolony_interstitial"));
            }
        });

    }

    /**
     * Last link of the chain. An empty id, a failed load, an ad that loaded but is not ready, a
     * dismissal and a failed display all lead to startNextScreen. The id must be a decimal long:
     * "12345" parses, while "abc" makes Long.parseLong throw NumberFormatException.
     */
    public final void loadInMobiInterstitial(String adId) {

        if (adId == null || adId.equals("")) {
            startNextScreen();
            return;
        }

        long placementID = Long.parseLong(adId);

        // The SDK takes this activity as its context and reports every stage of the ad to this
        // listener.
        inMobiInterstitial = new InMobiInterstitial(SplashActivity.this, placementID, new InterstitialAdEventListener() {

            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial interstitialAd, @NonNull AdMetaInfo adMetaInfo) {

                String bid = adMetaInfo.getBid();

                // isReady is checked before show; if the ad cannot be displayed, the user moves on
                // without one.
                if (inMobiInterstitial.isReady()) {
                    inMobiInterstitial.show();
                } else {
                    startNextScreen();
                    //The ad wasn't ready. Perform any desired error handling here.
                }
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial interstitialAd, @NonNull InMobiAdRequestStatus requestStatus) {
                startNextScreen();
            }

            @Override
            public void onAdFetchSuccessful(@NonNull InMobiInterstitial interstitialAd, AdMetaInfo adMetaInfo) {
                String bid = adMetaInfo.getBid();
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial interstitialAd, @NonNull AdMetaInfo info) {
            }

            @Override
            public void onUserLeftApplication(@NonNull InMobiInterstitial interstitialAd) {
            }

            @Override
            public void onAdWillDisplay(@NonNull InMobiInterstitial interstitialAd) {
            }

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial interstitialAd) {

                startNextScreen();
            }

            @Override
            public void onAdDisplayFailed(@NonNull InMobiInterstitial interstitialAd) {
                startNextScreen();
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial interstitialAd, @NonNull Map<Object, Object> clickParams) {
                clickParams.size();
            }

            @Override
            public void onRewardsUnlocked(@NonNull InMobiInterstitial interstitialAd, @Nullable Map<Object, Object> rewards) {
            }
        });

        // Loading is asynchronous; the outcome arrives in onAdLoadSucceeded or onAdLoadFailed.
        inMobiInterstitial.load();

    }

}
