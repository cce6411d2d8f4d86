/*
 * Bundles what a reward dialog callback needs: the activity, the intent to start, the placement
 * name and the hosting dialog. It only stores these values, with the type fixed to "ariCommon".
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import app.splash.RewardDialogFragment;

public final class ActivityIntentCallback implements
        RewardDialogFragment.RewardCallback
{
    public final String ariType;
    public final String ariName;
    public final Activity activity;
    public final Intent intent;
    public final RewardDialogFragment ariHost;

    public ActivityIntentCallback(Activity activity, Intent intent, String adPlacement, RewardDialogFragment host){
        this.activity = activity;
        this.intent = intent;
        this.ariType = "ariCommon";
        this.ariName = adPlacement;
        this.ariHost = host;
    }
}
