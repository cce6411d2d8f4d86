package app.splash;

import com.lansatia.applock.Ads.SplashAppOpenManager;
import com.lansatia.applock.SplashActivity;

/**
 * SplashOpenAdCallback implementation that chains to the next step
 * depending on whether the ad is available.
 */
public final class SplashOpenAdCallback implements SplashAppOpenManager.ShowCallback {

    /**
     * Public so NextStepCallback can reach the activity through this object.
     */
    public final SplashActivity activity;
    public final SplashAppOpenManager manager;

    public SplashOpenAdCallback(SplashActivity activity, SplashAppOpenManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onFailed() {
        // Show the ad if one is available, then move on to the next screen
        manager.showAdIfAvailable(new NextStepCallback(this));
    }

    /**
     * Ends the same way as onFailed: one more showAdIfAvailable whose callback starts the next
     * screen on either outcome.
     */
    @Override
    public void onDismissed() {
        // Show the Appopen ad
        SplashAppOpenManager.ShowCallback nextCallback = new SplashAppOpenManager.ShowCallback() {
            @Override
            public void onFailed() {
                activity.startNextScreen();
            }

            @Override
            public void onDismissed() {
                activity.startNextScreen();
            }
        };
        manager.showAdIfAvailable(nextCallback);
    }
}
