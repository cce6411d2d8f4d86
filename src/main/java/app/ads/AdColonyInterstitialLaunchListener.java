/*
 * Decides what the activity does after an AdColony interstitial closes: it either starts the
 * stored intent and may then finish the current activity, or it just finishes the activity. The
 * activity, intent and both flags are captured once in the constructor.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

public final class AdColonyInterstitialLaunchListener extends AdColonyInterstitialListener
{

    public final Boolean launchAfterShow;

    public final int resultCode;

    public final Activity activity;

    public final Intent intent;

    public final Boolean finishAfter;

    public AdColonyInterstitialLaunchListener(Activity activity, Intent intent, Boolean launchAfterShow, Boolean finishAfter)
    {
        this.launchAfterShow = launchAfterShow;
        // Fixed at -1 here, so onClosed always takes the startActivity branch and never
        // startActivityForResult.
        resultCode = -1;
        this.activity = activity;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onClosed(AdColonyInterstitial interstitial)
    {
        super.onClosed(interstitial);

        // Both Boolean flags are unboxed here, so they must be non-null when the ad closes.
        if (launchAfterShow)
        {
            if (resultCode != -1)
            {
                activity.startActivityForResult(intent, resultCode);
            }
            else
            {
                activity.startActivity(intent);
            }
            if (finishAfter)
            {
                activity.finish();
            }
        }
        else
        {
            activity.finish();
        }
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial interstitial)
    {
    }
}
