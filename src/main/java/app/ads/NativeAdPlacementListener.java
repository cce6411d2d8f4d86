/*
 * Uses one placement or event name for two jobs. As an ItemFilter it keeps campaigns whose
 * triggers mention that name. As a native ad listener it stores each loaded ad in the AdHelper
 * static field for that placement. Those fields are shared, so a later load for the same placement
 * replaces the earlier ad.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import campaign.CampaignContent;
import common.Checks;
import filter.ItemFilter;
import trigger.TriggerCondition;

public final class NativeAdPlacementListener
        implements ItemFilter, NativeAd.OnNativeAdLoadedListener {
    private final String placement;

    public NativeAdPlacementListener(String placement){
        this.placement = placement;
    }

    /**
     * Matches when any trigger's type text or event name equals the stored value. A campaign with
     * no triggers can match only through the test-campaign rule for "ON_FOREGROUND".
     */
    @Override
    public boolean test(Object o) {
        String placementValue = placement;
        CampaignContent event = (CampaignContent) o;
        // Test campaigns always match the foreground event
        if (placementValue.equals("ON_FOREGROUND")) {
            if (event.isTestCampaign()) {
                return true;
            }
        }
        // The first matching trigger returns true, so later triggers are not examined.
        for (TriggerCondition trigger : event.getTriggerConditions()) {
            if (trigger.getTrigger().toString().equals(placementValue)|| trigger.getEvent().getName().equals(placementValue)) {
                String.format("The event %s is contained in the list of triggers", placementValue);
                Checks.debugLog();
                return true;
            }
        }
        return false;
    }

    /**
     * Only the sixteen listed placements are kept; for any other value the ad is dropped without
     * being stored.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        String placementValue = placement;
        if(placementValue.equals("asnWelcome")){
            AdHelper.asnWelcomeNativeAd = nativeAd;
        }else if(placementValue.equals("asnHome")){
            AdHelper.asnHomeNativeAd = nativeAd;
        }else if(placementValue.equals("asnExit")){
            AdHelper.asnExitNativeAd = nativeAd;
        }else if(placementValue.equals("asnCommon")){
            AdHelper.asnCommonNativeAd = nativeAd;
        }else if(placementValue.equals("asnScroll")){
            AdHelper.asnScrollNativeAd = nativeAd;
        }else if(placementValue.equals("anWelcome")){
            AdHelper.anWelcomeNativeAd = nativeAd;
        }else if(placementValue.equals("anScroll")){
            AdHelper.anScrollNativeAd = nativeAd;
        }else if(placementValue.equals("anPopup")){
            AdHelper.anPopupNativeAd = nativeAd;
        }else if(placementValue.equals("anMenu")){
            AdHelper.anMenuNativeAd = nativeAd;
        }else if(placementValue.equals("anSmall")){
            AdHelper.anSmallNativeAd = nativeAd;
        }else if(placementValue.equals("anSmallHome")){
            AdHelper.anSmallHomeNativeAd = nativeAd;
        }else if(placementValue.equals("anSmallScroll")){
            AdHelper.anSmallScrollNativeAd = nativeAd;
        }else if(placementValue.equals("anExit")){
            AdHelper.anExitNativeAd = nativeAd;
        }else if(placementValue.equals("anMedium")){
            AdHelper.anMediumNativeAd = nativeAd;
        }else if(placementValue.equals("anBanner")){
            AdHelper.anBannerNativeAd = nativeAd;
        }else if(placementValue.equals("anBannerHome")){
            AdHelper.anBannerHomeNativeAd = nativeAd;
        }
    }
}
