/*
 * Load callback that passes each loaded app-open ad to the AppOpenManager by storing it in
 * appOpenAd. A load failure only reads the error message and leaves appOpenAd unchanged.
 */
package app.splash;

import androidx.annotation.NonNull;

import com.lansatia.applock.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager instance) {
        super();
        manager = instance;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        String error = loadAdError.getMessage();
    }
}
