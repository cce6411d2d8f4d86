/*
 * Continues the app's flow after a Unity ad and treats a failed show and a completed show the same
 * way. The loading dialog is dismissed first. Then the stored intent is started and the activity
 * may be finished, or the activity is just finished. The two handlers hold identical branches, so
 * a change to one must be mirrored in the other. Start and click events are ignored.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;


import app.storage.StorageUtils;

public final class AdShowLauncher implements IUnityAdsShowListener
{

    public final boolean launchAfterShow;

    public final int resultCode;

    public final Activity activity;

    public final Intent intent;

    public final boolean finishAfter;

    public AdShowLauncher(boolean launchAfterShow, Activity activity, Intent intent, boolean finishAfter)
    {
        this.launchAfterShow = launchAfterShow;
        // Always -1 in this constructor, so startActivity is the call that runs in both handlers.
        this.resultCode = -1;
        this.activity = activity;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message)
    {

        // Dismissed before any navigation, on the failure path too, so the caller is never left
        // behind the loading dialog.
        StorageUtils.dismissLoadingDialog();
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

        StorageUtils.dismissLoadingDialog();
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
