package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;


import app.storage.StorageUtils;

/**
 * Unity show listener that dismisses the loading dialog and calls callback.onComplete() whether the ad
 * completed or failed, so the caller resumes in both cases. The callback must be non-null.
 */
public final class AdShowCallback implements IUnityAdsShowListener
{

    public final AdCallback callback;

    public AdShowCallback(AdCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message)
    {

        StorageUtils.dismissLoadingDialog();
        callback.onComplete();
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
        callback.onComplete();
    }
}
