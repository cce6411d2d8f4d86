package listeners;

import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The listener handed to the ad SDKs where the app takes no action: an AdColony or AdMob reward
 * and a MAX revenue report are received and dropped.
 */
public final class NoOpAdListener implements AdColonyRewardListener, OnUserEarnedRewardListener, MaxAdRevenueListener {
    @Override
    public void onReward(AdColonyReward reward) {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
    }
}
