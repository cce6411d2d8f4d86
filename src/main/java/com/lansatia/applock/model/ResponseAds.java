package com.lansatia.applock.model;

import ec.b_2;

import java.util.List;

/**
 * Top-level holder for the whole response. Only data and status live here, and everything else
 * hangs off data. Nothing in these classes fills defaults or checks values, so any object, list or
 * string reached from here may be null.
 */
public class ResponseAds {
    @b_2("data")
    private Data data;
    /**
     * status is a boxed Boolean with three states: true, false and null. Using it where a boolean
     * is expected, as in an if test, unboxes it and throws NullPointerException when it is null.
     * Boolean.TRUE.equals(getStatus()) treats null as false.
     */
    @b_2("status")
    private Boolean status;

    public Data getData() {
        return data;
    }

    /**
     * Returns the stored value as is, including null.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
    /**
     * One set of string entries for a single ad network, all optional. This is an inner
     * (non-static) class, so every instance keeps a reference to an enclosing ResponseAds. Code
     * outside can only create one through an existing instance, as in response.new AdsDataModel().
     * The same holds for Ads, App, Data, Custom and MoreApp. Making any of them static changes how
     * callers must construct them.
     */
    public class AdsDataModel {
        /**
         * Every entry is a plain String. An entry that was never set stays null; nothing here
         * turns it into an empty string or a fallback value. Callers must handle null and empty
         * separately for each entry they read.
         */
        @b_2("app_id")
        private String appId;
        @b_2("app_open")
        private String appOpen;
        @b_2("app_open_splash")
        private String appOpenSplash;
        @b_2("banner")
        private String banner;
        @b_2("banner_300x250")
        private String banner300x250;
        @b_2("banner_300x250_exit")
        private String banner300x250Exit;
        @b_2("banner_300x250_home")
        private String banner300x250Home;
        @b_2("banner_300x250_scroll")
        private String banner300x250Scroll;
        @b_2("banner_300x250_welcome")
        private String banner300x250Welcome;
        @b_2("banner_90_medium")
        private String banner90Medium;
        @b_2("banner_home")
        private String bannerHome;
        @b_2("banner_inline_adaptive")
        private String bannerInlineAdaptive;
        @b_2("banner_inline_adaptive_home")
        private String bannerInlineAdaptiveHome;
        @b_2("banner_inline_adaptive_scroll")
        private String bannerInlineAdaptiveScroll;
        @b_2("interstitial")
        private String interstitial;
        @b_2("interstitial_exit")
        private String interstitialExit;
        @b_2("interstitial_login")
        private String interstitialLogin;
        @b_2("interstitial_plus")
        private String interstitialPlus;
        @b_2("interstitial_splash")
        private String interstitialSplash;
        @b_2("interstitial_welcome")
        private String interstitialWelcome;
        @b_2("native_ads")
        private String nativeAds;
        @b_2("native_banner")
        private String nativeBanner;
        @b_2("native_banner_home")
        private String nativeBannerHome;
        @b_2("native_exit")
        private String nativeExit;
        @b_2("native_home")
        private String nativeHome;
        @b_2("native_medium")
        private String nativeMedium;
        @b_2("native_menu")
        private String nativeMenu;
        @b_2("native_popup")
        private String nativePopup;
        @b_2("native_scroll")
        private String nativeScroll;
        @b_2("native_small")
        private String nativeSmall;
        @b_2("native_small_home")
        private String nativeSmallHome;
        @b_2("native_small_scroll")
        private String nativeSmallScroll;
        @b_2("native_welcome")
        private String nativeWelcome;
        @b_2("native_welcome_scroll")
        private String nativeWelcomeScroll;
        @b_2("reward")
        private String reward;
        @b_2("reward_interstitial")
        private String rewardInterstitial;
        @b_2("reward_interstitial_remove_tag")
        private String rewardInterstitialRemoveTag;
        @b_2("reward_interstitial_templates")
        private String rewardInterstitialTemplates;
        @b_2("reward_remove_tag")
        private String rewardRemoveTag;
        @b_2("reward_templates")
        private String rewardTemplates;

        /**
         * Getters return exactly what was stored, with no check or conversion, so null comes back
         * as null.
         */
        public String getAppId() {
            return appId;
        }

        public String getAppOpen() {
            return appOpen;
        }

        public String getAppOpenSplash() {
            return appOpenSplash;
        }

        public String getBanner() {
            return banner;
        }

        public String getBanner300x250() {
            return banner300x250;
        }

        public String getBanner300x250Exit() {
            return banner300x250Exit;
        }

        public String getBanner300x250Home() {
            return banner300x250Home;
        }

        public String getBanner300x250Scroll() {
            return banner300x250Scroll;
        }

        public String getBanner300x250Welcome() {
            return banner300x250Welcome;
        }

        public String getBanner90Medium() {
            return banner90Medium;
        }

        public String getBannerHome() {
            return bannerHome;
        }

        public String getBannerInlineAdaptive() {
            return bannerInlineAdaptive;
        }

        public String getBannerInlineAdaptiveHome() {
            return bannerInlineAdaptiveHome;
        }

        public String getBannerInlineAdaptiveScroll() {
            return bannerInlineAdaptiveScroll;
        }

        public String getInterstitial() {
            return interstitial;
        }

        public String getInterstitialExit() {
            return interstitialExit;
        }

        public String getInterstitialLogin() {
            return interstitialLogin;
        }

        public String getInterstitialPlus() {
            return interstitialPlus;
        }

        public String getInterstitialSplash() {
            return interstitialSplash;
        }

        public String getInterstitialWelcome() {
            return interstitialWelcome;
        }

        public String getNativeAds() {
            return nativeAds;
        }

        public String getNativeBanner() {
            return nativeBanner;
        }

        public String getNativeBannerHome() {
            return nativeBannerHome;
        }

        public String getNativeExit() {
            return nativeExit;
        }

        public String getNativeHome() {
            return nativeHome;
        }

        public String getNativeMedium() {
            return nativeMedium;
        }

        public String getNativeMenu() {
            return nativeMenu;
        }

        public String getNativePopup() {
            return nativePopup;
        }

        public String getNativeScroll() {
            return nativeScroll;
        }

        public String getNativeSmall() {
            return nativeSmall;
        }

        public String getNativeSmallHome() {
            return nativeSmallHome;
        }

        public String getNativeSmallScroll() {
            return nativeSmallScroll;
        }

        public String getNativeWelcome() {
            return nativeWelcome;
        }

        public String getNativeWelcomeScroll() {
            return nativeWelcomeScroll;
        }

        public String getReward() {
            return reward;
        }

        public String getRewardInterstitial() {
            return rewardInterstitial;
        }

        public String getRewardInterstitialRemoveTag() {
            return rewardInterstitialRemoveTag;
        }

        public String getRewardInterstitialTemplates() {
            return rewardInterstitialTemplates;
        }

        public String getRewardRemoveTag() {
            return rewardRemoveTag;
        }

        public String getRewardTemplates() {
            return rewardTemplates;
        }

        /**
         * Setters store the argument as given. Null, empty or repeated values are accepted without
         * complaint and replace whatever was there.
         */
        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppOpen(String appOpen) {
            this.appOpen = appOpen;
        }

        public void setAppOpenSplash(String appOpenSplash) {
            this.appOpenSplash = appOpenSplash;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setBanner300x250(String banner300x250) {
            this.banner300x250 = banner300x250;
        }

        public void setBanner300x250Exit(String banner300x250Exit) {
            this.banner300x250Exit = banner300x250Exit;
        }

        public void setBanner300x250Home(String banner300x250Home) {
            this.banner300x250Home = banner300x250Home;
        }

        public void setBanner300x250Scroll(String banner300x250Scroll) {
            this.banner300x250Scroll = banner300x250Scroll;
        }

        public void setBanner300x250Welcome(String banner300x250Welcome) {
            this.banner300x250Welcome = banner300x250Welcome;
        }

        public void setBanner90Medium(String banner90Medium) {
            this.banner90Medium = banner90Medium;
        }

        public void setBannerHome(String bannerHome) {
            this.bannerHome = bannerHome;
        }

        public void setBannerInlineAdaptive(String bannerInlineAdaptive) {
            this.bannerInlineAdaptive = bannerInlineAdaptive;
        }

        public void setBannerInlineAdaptiveHome(String bannerInlineAdaptiveHome) {
            this.bannerInlineAdaptiveHome = bannerInlineAdaptiveHome;
        }

        public void setBannerInlineAdaptiveScroll(String bannerInlineAdaptiveScroll) {
            this.bannerInlineAdaptiveScroll = bannerInlineAdaptiveScroll;
        }

        public void setInterstitial(String interstitial) {
            this.interstitial = interstitial;
        }

        public void setInterstitialExit(String interstitialExit) {
            this.interstitialExit = interstitialExit;
        }

        public void setInterstitialLogin(String interstitialLogin) {
            this.interstitialLogin = interstitialLogin;
        }

        public void setInterstitialPlus(String interstitialPlus) {
            this.interstitialPlus = interstitialPlus;
        }

        public void setInterstitialSplash(String interstitialSplash) {
            this.interstitialSplash = interstitialSplash;
        }

        public void setInterstitialWelcome(String interstitialWelcome) {
            this.interstitialWelcome = interstitialWelcome;
        }

        public void setNativeAds(String nativeAds) {
            this.nativeAds = nativeAds;
        }

        public void setNativeBanner(String nativeBanner) {
            this.nativeBanner = nativeBanner;
        }

        public void setNativeBannerHome(String nativeBannerHome) {
            this.nativeBannerHome = nativeBannerHome;
        }

        public void setNativeExit(String nativeExit) {
            this.nativeExit = nativeExit;
        }

        public void setNativeHome(String nativeHome) {
            this.nativeHome = nativeHome;
        }

        public void setNativeMedium(String nativeMedium) {
            this.nativeMedium = nativeMedium;
        }

        public void setNativeMenu(String nativeMenu) {
            this.nativeMenu = nativeMenu;
        }

        public void setNativePopup(String nativePopup) {
            this.nativePopup = nativePopup;
        }

        public void setNativeScroll(String nativeScroll) {
            this.nativeScroll = nativeScroll;
        }

        public void setNativeSmall(String nativeSmall) {
            this.nativeSmall = nativeSmall;
        }

        public void setNativeSmallHome(String nativeSmallHome) {
            this.nativeSmallHome = nativeSmallHome;
        }

        public void setNativeSmallScroll(String nativeSmallScroll) {
            this.nativeSmallScroll = nativeSmallScroll;
        }

        public void setNativeWelcome(String nativeWelcome) {
            this.nativeWelcome = nativeWelcome;
        }

        public void setNativeWelcomeScroll(String nativeWelcomeScroll) {
            this.nativeWelcomeScroll = nativeWelcomeScroll;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setRewardInterstitial(String rewardInterstitial) {
            this.rewardInterstitial = rewardInterstitial;
        }

        public void setRewardInterstitialRemoveTag(String rewardInterstitialRemoveTag) {
            this.rewardInterstitialRemoveTag = rewardInterstitialRemoveTag;
        }

        public void setRewardInterstitialTemplates(String rewardInterstitialTemplates) {
            this.rewardInterstitialTemplates = rewardInterstitialTemplates;
        }

        public void setRewardRemoveTag(String rewardRemoveTag) {
            this.rewardRemoveTag = rewardRemoveTag;
        }

        public void setRewardTemplates(String rewardTemplates) {
            this.rewardTemplates = rewardTemplates;
        }
    }

    /**
     * Groups one AdsDataModel per network. A network that was never set leaves its field null.
     * Check each get...Model() result before calling its getters, or the call throws
     * NullPointerException.
     */
    public class Ads {
        @b_2("AdColony")
        private AdsDataModel adColonyModel;
        @b_2("Admob")
        private AdsDataModel admobModel;
        @b_2("AppLovin")
        private AdsDataModel appLovinModel;
        @b_2("Facebook")
        private AdsDataModel fbModel;
        @b_2("InMobi")
        private AdsDataModel inMobiModel;
        @b_2("UnityAds")
        private AdsDataModel unityModel;

        public AdsDataModel getAdColonyModel() {
            return adColonyModel;
        }

        public AdsDataModel getAdmobModel() {
            return admobModel;
        }

        public AdsDataModel getAppLovinModel() {
            return appLovinModel;
        }

        public AdsDataModel getFbModel() {
            return fbModel;
        }

        public AdsDataModel getInMobiModel() {
            return inMobiModel;
        }

        public AdsDataModel getUnityModel() {
            return unityModel;
        }

        /**
         * Setters store the reference without copying. Setting one AdsDataModel on two networks
         * makes both fields share one object, so a change through either is seen by both.
         */
        public void setAdColonyModel(AdsDataModel adColonyModel) {
            this.adColonyModel = adColonyModel;
        }

        public void setAdmobModel(AdsDataModel admobModel) {
            this.admobModel = admobModel;
        }

        public void setAppLovinModel(AdsDataModel appLovinModel) {
            this.appLovinModel = appLovinModel;
        }

        public void setFbModel(AdsDataModel fbModel) {
            this.fbModel = fbModel;
        }

        public void setInMobiModel(AdsDataModel inMobiModel) {
            this.inMobiModel = inMobiModel;
        }

        public void setUnityModel(AdsDataModel unityModel) {
            this.unityModel = unityModel;
        }
    }

    /**
     * App-level settings plus the list of other apps. Strings, boxed Integers and the list all
     * default to null when never set.
     */
    public class App {

        @b_2("custom")
        private Custom custom;
        /**
         * forceUpdate, softUpdate and specialUpdate are Strings rather than booleans. This class
         * does no parsing, so any meaning given to their text is decided by the callers.
         */
        @b_2("forceTitle")
        private String forceTitle;
        @b_2("forceUpdate")
        private String forceUpdate;
        @b_2("_id")
        private String id;
        @b_2("logo")
        private String logo;
        /**
         * moreAppListMax and welcomeMoreAppMax are boxed Integers. They are null when unset, and
         * unboxing null into an int throws NullPointerException. Nothing here bounds them, so zero
         * or negative values pass through unchanged.
         */
        @b_2("more_app_list_max")
        private Integer moreAppListMax;
        @b_2("name")
        private String name;
        @b_2("packageName")
        private String packageName;
        @b_2("platform")
        private String platform;
        @b_2("softTitle")
        private String softTitle;
        @b_2("softUpdate")
        private String softUpdate;
        @b_2("specialTitle")
        private String specialTitle;
        @b_2("specialUpdate")
        private String specialUpdate;
        @b_2("welcome_more_app_max")
        private Integer welcomeMoreAppMax;
        /**
         * The explicit null is the same as the default. A missing list (null) and an empty list
         * are different states, so callers must test for null before asking for size or iterating.
         */
        @b_2("moreApp")
        private List<MoreApp> moreApp = null;

        public Custom getCustom() {
            return custom;
        }

        public String getForceTitle() {
            return forceTitle;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing through the result
         * changes this App and anything else holding the same list.
         */
        public List<MoreApp> getMoreApp() {
            return moreApp;
        }

        public Integer getMoreAppListMax() {
            return moreAppListMax;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSoftTitle() {
            return softTitle;
        }

        public String getSoftUpdate() {
            return softUpdate;
        }

        public String getSpecialTitle() {
            return specialTitle;
        }

        public String getSpecialUpdate() {
            return specialUpdate;
        }

        public Integer getWelcomeMoreAppMax() {
            return welcomeMoreAppMax;
        }

        public void setCustom(Custom custom) {
            this.custom = custom;
        }

        public void setForceTitle(String forceTitle) {
            this.forceTitle = forceTitle;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMoreApp(List<MoreApp> moreApp) {
            this.moreApp = moreApp;
        }

        public void setMoreAppListMax(Integer moreAppListMax) {
            this.moreAppListMax = moreAppListMax;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setSoftTitle(String softTitle) {
            this.softTitle = softTitle;
        }

        public void setSoftUpdate(String softUpdate) {
            this.softUpdate = softUpdate;
        }

        public void setSpecialTitle(String specialTitle) {
            this.specialTitle = specialTitle;
        }

        public void setSpecialUpdate(String specialUpdate) {
            this.specialUpdate = specialUpdate;
        }

        public void setWelcomeMoreAppMax(Integer welcomeMoreAppMax) {
            this.welcomeMoreAppMax = welcomeMoreAppMax;
        }
    }

    /**
     * Carries the three sections of the payload: ads, app and the screen list. Each can be null
     * independently of the others.
     */
    public class Data {

        @b_2("adsList")
        private Ads ads;
        @b_2("app")
        private App app;
        /**
         * Like moreApp, this starts as null rather than an empty list. setScreenArray stores the
         * caller's list by reference.
         */
        @b_2("screenList")
        private List<String> screenArray = null;

        public Ads getAds() {
            return ads;
        }

        public App getApp() {
            return app;
        }

        /**
         * Returns the stored list itself, so changes made through it are visible here.
         */
        public List<String> getScreenArray() {
            return screenArray;
        }

        public void setAds(Ads ads) {
            this.ads = ads;
        }

        public void setApp(App app) {
            this.app = app;
        }

        public void setScreenArray(List<String> screenArray) {
            this.screenArray = screenArray;
        }
    }

    /**
     * Holds a single optional string. gameUrl is stored as given, with no check of its format, and
     * is null until set.
     */
    public class Custom {

        @b_2("game_url")
        private String gameUrl;

        public String getGameUrl() {
            return gameUrl;
        }

        public void setGameUrl(String gameUrl) {
            this.gameUrl = gameUrl;
        }

    }

    /**
     * One entry of App.moreApp. It shares the field names id, logo, name, packageName and platform
     * with App but is a separate type. Nothing here converts between the two.
     */
    public class MoreApp {

        @b_2("_id")
        private String id;
        @b_2("logo")
        private String logo;
        @b_2("name")
        private String name;
        @b_2("packageName")
        private String packageName;
        @b_2("platform")
        private String platform;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPlatform() {
            return platform;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

    }
}
