/*
 * Decides where navigation goes once a full-screen ad is gone. On dismissal or on failure to show,
 * it either starts the stored intent, finishing the activity afterwards if asked, or just finishes
 * the activity. Both paths share the same logic, so the user moves on whether or not the ad
 * appeared.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenLaunchCallback extends FullScreenContentCallback{
    private final Activity activity;
    private final Intent intent;

    // Either -1 or the requestCode to use with startActivityForResult
    private final int requestCode;

    /**
     * Both flags are unboxed in the if checks, so a null for either one throws
     * NullPointerException when the ad closes.
     */
    private final Boolean shouldLaunch;
    private final Boolean finishAfter;

    public FullScreenLaunchCallback(Activity activity, Intent intent, Boolean shouldLaunch, Boolean finishAfter){
        this.shouldLaunch = shouldLaunch;
        // Set to -1 here, so the startActivity branch is the one taken.
        this.requestCode = -1;
        this.activity = activity;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if(shouldLaunch){
            if (requestCode != -1) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }

            if (finishAfter) {
                activity.finish();
            }
        }else{
            // Without a launch, the activity is finished outright, whatever finishAfter holds.
            activity.finish();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        adError.getCode();
        if(shouldLaunch){
            if (requestCode != -1) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }

            if (finishAfter) {
                activity.finish();
            }
        }else{
            activity.finish();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
