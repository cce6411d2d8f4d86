/*
 * Full-screen ad callback tied to one AppOpenManager. While the ad shows, it raises the shared
 * static isAdShowing flag. On dismissal it clears the manager's ad, lowers the flag and asks the
 * manager to load the next one.
 */
package app.splash;

import androidx.annotation.NonNull;

import com.lansatia.applock.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager instance) {
        super();
        manager = instance;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drop the shown ad and load the next one.
        manager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        manager.loadAd();
    }

    /**
     * A failed show leaves appOpenAd and isAdShowing as they were.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
    }

}
