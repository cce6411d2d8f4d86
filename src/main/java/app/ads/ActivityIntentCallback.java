package app.ads;

import android.app.Activity;
import android.content.Intent;

import app.splash.RewardDialogFragment;

/**
 * Holds launch data for a reward dialog. ariType is always "ariCommon", and the placement argument
 * is stored as ariName.
 */
public final class ActivityIntentCallback implements
        RewardDialogFragment.RewardCallback
{
    private final String ariType;
    private final String ariName;
    private final Activity activity;
    private final Intent intent;
    private final RewardDialogFragment ariHost;

    public ActivityIntentCallback(Activity activity, Intent intent, String adPlacement, RewardDialogFragment host){
        this.activity = activity;
        this.intent = intent;
        this.ariType = "ariCommon";
        this.ariName = adPlacement;
        this.ariHost = host;
    }
}
