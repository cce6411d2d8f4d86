package app.ads;

import com.google.android.gms.ads.AdView;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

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
        Objects.toString(error);
        AdView adView = AdHelper.admobBanner;

        StorageUtils.dismissLoadingDialog();
        callback.onComplete();
    }

    @Override
    public void onUnityAdsShowStart(String placementId)
    {
        AdView adView = AdHelper.admobBanner;
    }

    @Override
    public void onUnityAdsShowClick(String placementId)
    {
        AdView adView = AdHelper.admobBanner;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
    {
        Objects.toString(state);
        AdView adView = AdHelper.admobBanner;

        StorageUtils.dismissLoadingDialog();
        callback.onComplete();
    }
}
