/*
 * Sets AdHelper.adsEnabled when AdMob reports an earned reward; the full-screen callbacks check
 * that flag before navigating. construct returns a new DefaultObjectSupplier on each call.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import util.DefaultObjectSupplier;
import util.ObjectSupplier;

public final class RewardEarnedListener implements ObjectSupplier, OnUserEarnedRewardListener {

    @Override
    public final Object construct() {
        return new DefaultObjectSupplier<>();
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdHelper.adsEnabled = true;
    }
}
