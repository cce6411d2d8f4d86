package app.splash;

import com.lansatia.applock.Ads.SplashAppOpenManager;

/**
 * Proceeds to the next app screen once the app open ad has been handled,
 * whether it was shown or not.
 */
public final class NextStepCallback implements SplashAppOpenManager.ShowCallback {

    public final SplashOpenAdCallback outer;

    public NextStepCallback(SplashOpenAdCallback outer) {
        this.outer = outer;
    }

    /**
     * Both outcomes call startNextScreen, so the splash moves on whether or not the ad was shown.
     */
    @Override
    public void onFailed() {
        outer.activity.startNextScreen();
    }

    @Override
    public void onDismissed() {
        outer.activity.startNextScreen();
    }
}
