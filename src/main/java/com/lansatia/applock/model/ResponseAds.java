/*
 * Gson model for one JSON reply: a boolean status and a data object, which holds an ads block, an
 * app block and a list of screen strings. Each nested type is a non-static inner class, so
 * building one by hand in Java needs an enclosing ResponseAds instance. Data flows top-down:
 * ResponseAds.getData() leads to Data, then to Ads with six provider keys each holding an
 * AdsDataModel, and to App with its Custom and MoreApp list. The classes only store and return
 * values; any key absent from the JSON leaves its field null, so callers must null-check each
 * level.
 */
package com.lansatia.applock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the reply; Gson fills its two fields from the top-level keys data and status.
 */
public class ResponseAds {
    /**
     * Stays null when the reply has no data key or sends null, so getData().getAds() throws unless
     * the result is checked first.
     */
    @SerializedName("data")
    private Data data;
    /**
     * Boxed, so it has three states: true, false and null when the key is missing; unboxing a null
     * value into a boolean throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean status;

    /**
     * Returns the stored Data instance itself, so changes made through it show up in this
     * response.
     */
    public Data getData() {
        return data;
    }

    /**
     * Null when the key was absent, not false.
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * Replaces the whole data tree; nothing is merged with the old one.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
    /**
     * One flat block of String values, one per JSON key. The same schema is reused under every
     * provider key of Ads, so a provider block may fill only some fields and leave the rest null.
     * Gson binds each field by the string in its annotation, not by the Java name, so renaming a
     * field is harmless but editing an annotation string breaks the mapping. Keys the class does
     * not declare are skipped.
     */
    public class AdsDataModel {
        /**
         * The only key here without a format prefix; the other keys group into app_open, banner,
         * interstitial, native and reward families.
         */
        @SerializedName("app_id")
        private String appId;
        /**
         * app_open and app_open_splash map to two separate fields; one being set says nothing
         * about the other.
         */
        @SerializedName("app_open")
        private String appOpen;
        @SerializedName("app_open_splash")
        private String appOpenSplash;
        @SerializedName("banner")
        private String banner;
        /**
         * Java names drop the underscores, so banner_300x250 becomes banner300x250 and the _exit,
         * _home, _scroll and _welcome variants follow the same pattern.
         */
        @SerializedName("banner_300x250")
        private String banner300x250;
        @SerializedName("banner_300x250_exit")
        private String banner300x250Exit;
        @SerializedName("banner_300x250_home")
        private String banner300x250Home;
        @SerializedName("banner_300x250_scroll")
        private String banner300x250Scroll;
        @SerializedName("banner_300x250_welcome")
        private String banner300x250Welcome;
        /**
         * Key banner_90_medium binds to banner90Medium.
         */
        @SerializedName("banner_90_medium")
        private String banner90Medium;
        @SerializedName("banner_home")
        private String bannerHome;
        /**
         * Inline-adaptive entries come as a base key plus _home and _scroll variants, each stored
         * independently.
         */
        @SerializedName("banner_inline_adaptive")
        private String bannerInlineAdaptive;
        @SerializedName("banner_inline_adaptive_home")
        private String bannerInlineAdaptiveHome;
        @SerializedName("banner_inline_adaptive_scroll")
        private String bannerInlineAdaptiveScroll;
        /**
         * The plain interstitial key and its five suffixed variants are independent fields; a
         * missing variant does not fall back to the base value here.
         */
        @SerializedName("interstitial")
        private String interstitial;
        @SerializedName("interstitial_exit")
        private String interstitialExit;
        @SerializedName("interstitial_login")
        private String interstitialLogin;
        @SerializedName("interstitial_plus")
        private String interstitialPlus;
        @SerializedName("interstitial_splash")
        private String interstitialSplash;
        @SerializedName("interstitial_welcome")
        private String interstitialWelcome;
        /**
         * Key native_ads binds to nativeAds; the rest of the native family follows the same
         * snake-to-camel pattern.
         */
        @SerializedName("native_ads")
        private String nativeAds;
        @SerializedName("native_banner")
        private String nativeBanner;
        @SerializedName("native_banner_home")
        private String nativeBannerHome;
        @SerializedName("native_exit")
        private String nativeExit;
        @SerializedName("native_home")
        private String nativeHome;
        @SerializedName("native_medium")
        private String nativeMedium;
        @SerializedName("native_menu")
        private String nativeMenu;
        @SerializedName("native_popup")
        private String nativePopup;
        @SerializedName("native_scroll")
        private String nativeScroll;
        @SerializedName("native_small")
        private String nativeSmall;
        /**
         * The native_small family has a base key plus _home and _scroll variants, like the
         * inline-adaptive banners.
         */
        @SerializedName("native_small_home")
        private String nativeSmallHome;
        @SerializedName("native_small_scroll")
        private String nativeSmallScroll;
        @SerializedName("native_welcome")
        private String nativeWelcome;
        @SerializedName("native_welcome_scroll")
        private String nativeWelcomeScroll;
        /**
         * Reward keys form a two-by-two set: reward or reward_interstitial, each with a plain,
         * _remove_tag and _templates form.
         */
        @SerializedName("reward")
        private String reward;
        @SerializedName("reward_interstitial")
        private String rewardInterstitial;
        @SerializedName("reward_interstitial_remove_tag")
        private String rewardInterstitialRemoveTag;
        @SerializedName("reward_interstitial_templates")
        private String rewardInterstitialTemplates;
        @SerializedName("reward_remove_tag")
        private String rewardRemoveTag;
        @SerializedName("reward_templates")
        private String rewardTemplates;

        /**
         * Each getter returns the stored text as parsed, or null if the key was missing; no
         * defaulting or trimming happens.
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

        /**
         * Returns null rather than an empty string when native_ads was not sent.
         */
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

        /**
         * Reward getters mirror the six reward keys one to one.
         */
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
         * Setters overwrite one field each without checks, so null or an empty string is stored as
         * given.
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

        /**
         * Stores the value exactly as passed.
         */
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

        /**
         * Overwrites only reward; the related reward_* fields are left as they were.
         */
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
     * Maps six fixed provider keys to one AdsDataModel each. Gson matches these keys
     * case-sensitively, so a key sent with different casing leaves its field null.
     */
    public class Ads {
        /**
         * Each provider field is null when its key is absent, so callers must check the chosen
         * provider before reading any of its values.
         */
        @SerializedName("AdColony")
        private AdsDataModel adColonyModel;
        @SerializedName("Admob")
        private AdsDataModel admobModel;
        @SerializedName("AppLovin")
        private AdsDataModel appLovinModel;
        /**
         * Here the Java field name does not match the JSON key; only the annotation binds them.
         */
        @SerializedName("Facebook")
        private AdsDataModel fbModel;
        @SerializedName("InMobi")
        private AdsDataModel inMobiModel;
        /**
         * The key UnityAds binds to unityModel.
         */
        @SerializedName("UnityAds")
        private AdsDataModel unityModel;

        /**
         * Returns the nested model itself, not a copy.
         */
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
         * Replaces the whole provider block; values from the old block are not kept.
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
     * App-level settings parsed from the app key: identity fields, title and update texts, two
     * Integer limits, a Custom object and a MoreApp list.
     */
    public class App {

        /**
         * Nested object with a single game_url value; null when absent.
         */
        @SerializedName("custom")
        private Custom custom;
        /**
         * Stored as text, so any check a caller makes on these values is a string comparison.
         */
        @SerializedName("forceTitle")
        private String forceTitle;
        @SerializedName("forceUpdate")
        private String forceUpdate;
        /**
         * The JSON key has a leading underscore; the annotation maps it onto id.
         */
        @SerializedName("_id")
        private String id;
        @SerializedName("logo")
        private String logo;
        /**
         * Boxed Integer: null when the key is absent, and unboxing it into an int then throws.
         */
        @SerializedName("more_app_list_max")
        private Integer moreAppListMax;
        @SerializedName("name")
        private String name;
        @SerializedName("packageName")
        private String packageName;
        @SerializedName("platform")
        private String platform;
        @SerializedName("softTitle")
        private String softTitle;
        @SerializedName("softUpdate")
        private String softUpdate;
        @SerializedName("specialTitle")
        private String specialTitle;
        @SerializedName("specialUpdate")
        private String specialUpdate;
        /**
         * Same boxing rule as moreAppListMax: check for null before using the value as a number.
         */
        @SerializedName("welcome_more_app_max")
        private Integer welcomeMoreAppMax;
        /**
         * Starts as null, so a reply without moreApp makes getMoreApp() return null, not an empty
         * list.
         */
        @SerializedName("moreApp")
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
         * Returns the stored list reference, so adding or removing items through it changes this
         * object.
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

        /**
         * Returns null when welcome_more_app_max was absent.
         */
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

        /**
         * Keeps the caller's list reference without copying it.
         */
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
     * Middle layer between the root and the ads, app and screen data.
     */
    public class Data {

        /**
         * The key adsList binds to a single Ads object, so the JSON value must be an object; an
         * array here makes Gson fail to parse the reply.
         */
        @SerializedName("adsList")
        private Ads ads;
        @SerializedName("app")
        private App app;
        /**
         * The key screenList binds to screenArray; it is null when the key is absent and an empty
         * list when the key holds an empty array.
         */
        @SerializedName("screenList")
        private List<String> screenArray = null;

        public Ads getAds() {
            return ads;
        }

        public App getApp() {
            return app;
        }

        /**
         * Returns the live list, not a copy.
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
     * Holds only the game_url value from App's custom object.
     */
    public class Custom {

        @SerializedName("game_url")
        private String gameUrl;

        public String getGameUrl() {
            return gameUrl;
        }

        /**
         * Stores the value as given, with no format check.
         */
        public void setGameUrl(String gameUrl) {
            this.gameUrl = gameUrl;
        }

    }

    /**
     * One entry of App's moreApp array; it uses the same _id, logo, name, packageName and platform
     * keys as App, so both parse the same shape.
     */
    public class MoreApp {

        /**
         * Also mapped from _id, like App.id.
         */
        @SerializedName("_id")
        private String id;
        @SerializedName("logo")
        private String logo;
        @SerializedName("name")
        private String name;
        @SerializedName("packageName")
        private String packageName;
        @SerializedName("platform")
        private String platform;

        /**
         * Each getter returns null when the entry lacked that key.
         */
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

        /**
         * Setters write a single field and do nothing else.
         */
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
