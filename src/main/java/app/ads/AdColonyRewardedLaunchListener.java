/*
 * Starts a follow-up activity when an AdColony rewarded ad closes, but only while the shared
 * AdHelper.adsEnabled flag is true. A resultCode of -1 means no result is requested.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

public final class AdColonyRewardedLaunchListener extends AdColonyInterstitialListener
{

    public final int resultCode;

    public final Activity activity;

    public final Intent intent;

    public AdColonyRewardedLaunchListener(Activity activity, Intent intent, int resultCode)
    {
        this.resultCode = resultCode;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClosed(AdColonyInterstitial interstitial)
    {
        super.onClosed(interstitial);

        if (AdHelper.adsEnabled)
        {
            if (resultCode != -1)
            {
                activity.startActivityForResult(intent, resultCode);
            }
            else
            {
                activity.startActivity(intent);
            }
        }

        // Reset on every close, whether or not the intent was launched, so later closes do nothing
        // until something sets the flag back to true.
        AdHelper.adsEnabled = Boolean.FALSE;
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial interstitial)
    {
    }
}
