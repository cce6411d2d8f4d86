/*
 * Applies the server's ads-config response to the splash activity and decides what the splash does
 * next. Version thresholds are parsed, and texts are copied into the activity's fields. Shared
 * settings go into SplashActivity statics, and ad setup starts. Then it either shows an update
 * dialog or fetches remote config so that RemoteConfigFetchListener can pick the splash ad. A
 * transport failure, a non-success status, a null body or any exception while reading the data
 * each end in activity.startNextScreen().
 */
package app.splash;

import app.ads.WelcomeAdsListener;

import com.lansatia.applock.AppOpenManager;
import com.lansatia.applock.MyApp;
import com.lansatia.applock.SplashActivity;
import com.lansatia.applock.model.ResponseAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the retrofit callback result.
 */
public final class AdsResponseCallback implements Callback<ResponseAds> {

    /**
     * Receives every parsed value and is the screen that is moved on when anything goes wrong.
     */
    public final SplashActivity activity;

    public AdsResponseCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseAds> call, Throwable t) {
        t.printStackTrace();
        // A network or conversion failure has no config to apply, so the splash continues without
        // it.
        activity.startNextScreen();
    }

    @Override
    public void onResponse(Call<ResponseAds> call, Response<ResponseAds> response) {
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    // A null data or app section throws here, and the catch at the end sends the
                    // splash to the next screen.
                    ResponseAds.Data data = response.body().getData();

                    // A missing threshold becomes 0.0. A non-numeric string throws
                    // NumberFormatException and is caught below. For example, "2.5" gives ratioA
                    // 2.5.
                    activity.ratioA = (data.getApp().getSoftUpdate() != null) ?
                            Double.parseDouble(data.getApp().getSoftUpdate()) : 0.0d;
                    activity.ratioB = (data.getApp().getForceUpdate() != null) ?
                            Double.parseDouble(data.getApp().getForceUpdate()) : 0.0d;
                    activity.ratioC = (data.getApp().getSpecialUpdate() != null) ?
                            Double.parseDouble(data.getApp().getSpecialUpdate()) : 0.0d;

                    // bannerUrl is the special-update dialog text, bannerText the force text and
                    // versionName the soft text, as chosen in the checks below.
                    activity.dialogTitle = data.getApp().getName();
                    activity.logoPath = data.getApp().getLogo();
                    activity.bannerText = data.getApp().getForceTitle();
                    activity.versionName = data.getApp().getSoftTitle();
                    activity.bannerUrl = data.getApp().getSpecialTitle();

                    SplashActivity.moreApps = data.getApp().getMoreApp();
                    SplashActivity.featureFlags = data.getScreenArray();

                    // Missing maximum counts default to 0.
                    SplashActivity.adShowCount = (data.getApp().getWelcomeMoreAppMax() != null)
                            ? data.getApp().getWelcomeMoreAppMax() : 0;
                    SplashActivity.adLoadCount = (data.getApp().getMoreAppListMax() != null)
                            ? data.getApp().getMoreAppListMax() : 0;

                    // A null custom section throws and is handled by the catch below.
                    SplashActivity.lastAdId = data.getApp().getCustom().getGameUrl();

                    // Ad setup runs before the version checks, so it happens whichever branch is
                    // taken.
                    SplashActivity.saveAdConfig(data);
                    SplashActivity.initAdSdks(activity);
                    activity.loadFeatureFlags();
                    activity.fetchQurekaAds();

                    MyApp.remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new WelcomeAdsListener(activity));

                    new AppOpenManager(MyApp.instance);
                    // Checks run in a fixed order: special (equal), then force (greater), then
                    // soft (greater). With appVersion 3 and ratioB 4, the force dialog shows. With
                    // ratioB 2 and ratioA 3.5, the soft dialog shows. The last two branches
                    // register the same listener.
                    if (activity.ratioC == activity.appVersion) {
                        activity.showUpdateDialog(activity.bannerUrl, "force");
                    } else if (activity.ratioB > activity.appVersion) {
                        activity.showUpdateDialog(activity.bannerText, "force");
                    } else if (activity.ratioA > activity.appVersion) {
                        activity.showUpdateDialog(activity.versionName, "soft");
                    } else if (activity.ratioA == activity.appVersion) {
                        MyApp.remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new RemoteConfigFetchListener(activity));
                    } else {
                        MyApp.remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new RemoteConfigFetchListener(activity));
                    }
                } else {
                    activity.startNextScreen();
                }
            } else {
                activity.startNextScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the parsing or setup above moves the splash on rather than
            // leaving it waiting.
            activity.startNextScreen();
        }
    }
}
