/*
 * Acts on a Unity ad only when it was watched to the end. A COMPLETED show either starts the
 * stored intent, using startActivityForResult unless resultCode is -1, and may then finish the
 * activity, or it just finishes the activity. A skipped show or a failed show does nothing, so the
 * user stays on the current screen.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;


public final class CompletedAdLauncher implements IUnityAdsShowListener
{

    public final Boolean launchAfterShow;

    public final int resultCode;

    public final Activity activity;

    public final Intent intent;

    public final Boolean finishAfter;

    public CompletedAdLauncher(int resultCode, Activity activity, Intent intent, Boolean launchAfterShow, Boolean finishAfter)
    {
        this.launchAfterShow = launchAfterShow;
        this.resultCode = resultCode;
        this.activity = activity;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    /**
     * Empty: on a failed show the activity is neither left nor finished.
     */
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message)
    {
    }

    @Override
    public void onUnityAdsShowStart(String placementId)
    {
    }

    @Override
    public void onUnityAdsShowClick(String placementId)
    {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
    {

        // Any other completion state, such as SKIPPED, falls through with no action.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED)
        {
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
    }
}
