package config;

/** Which ad format each placement shows, as the server's config and remote config set it; "" until set. */
public class AdConfig {
    public static String adFormat = "";
    public static String adType = "";
    public static String banner90AdType = "";
    public static String bannerCommon = "";
    public static String bannerHome = "";
    public static String rewardCommon = "";
    public static String rewardRemoveTag = "";
    public static String rewardTemplates = "";
    public static String scrollAdType = "";
    public static String squareAdsCommon = "";
    public static String squareAdsExit = "";
    public static String squareAdsHome = "";
    public static String squareAdsMedium = "";
    public static String squareAdsScroll = "";
    public static String squareAdsWelcome = "";
    public static String welcomeAdType = "";
}
