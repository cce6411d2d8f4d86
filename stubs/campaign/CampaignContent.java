// Stand-in for Firebase In-App Messaging internals that NativeAdPlacementListener names (its trigger-matching role, which nothing in the app reaches): called members only.
package campaign;

import java.util.List;
import trigger.TriggerCondition;

public interface CampaignContent {
    boolean isTestCampaign();

    List<TriggerCondition> getTriggerConditions();
}
