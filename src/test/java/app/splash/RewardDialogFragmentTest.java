/*
 * Robolectric tests of two reward flows when no rewarded ad is ever filled: RewardDialogFragment's
 * countdown, which must end by closing itself, and AdHelper's premium dialog, whose watch-video
 * button depends on the network that loadRewardedAd left in the static adNetworkArvCommon. Both
 * tests assert that the intent held for a granted reward is never started and the host activity
 * stays open.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.ads.ActivityIntentCallback;
import app.ads.AdHelper;

import com.lansatia.applock.AdsListActivity;
import com.lansatia.applock.MyApp;
import com.lansatia.applock.R;
import com.lansatia.applock.socialMedia.SocialMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The reward dialog counts down, then closes; with no reward ad the premium screen stays locked. */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogFragmentTest {
    @Test
    public void countsDownThenClosesWithoutRewardOnNoFill() {
        AdsListActivity activity = Robolectric.buildActivity(AdsListActivity.class).setup().get();
        // Drops the intents the activity queued during its own startup, so the null check at the
        // end concerns only what the dialog did.
        shadowOf(activity).clearNextStartedActivities();
        RewardDialogFragment dialog = new RewardDialogFragment();
        // The callback carries the intent that would be started on a reward; the test later checks
        // that it never is.
        dialog.callback = new ActivityIntentCallback(activity, new Intent(activity, AdsListActivity.class), "unit", dialog);
        dialog.show(activity.getSupportFragmentManager(), "AdDialogFragment");
        // Just over one second after showing, both the label and secondsRemaining must read 4, so
        // the field and the text advance together.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        TextView timer = dialog.getDialog().findViewById(R.id.txt_btn);
        assertEquals("Video starting in 4", timer.getText().toString());
        assertEquals(4, dialog.secondsRemaining);
        // Sixty steps of 100 ms add six seconds of looper time, enough for the countdown to run
        // out and the dialog to be removed.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertFalse(dialog.isAdded());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    /** "Watch video" on the premium dialog, after every network's rewarded load found no fill. */
    @Test
    public void watchVideoAfterNoFillEverywhereClosesTheDialogAndOpensNothing() {
        AdsListActivity activity = Robolectric.buildActivity(AdsListActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        // Each of these preference keys gets a unit id before loadRewardedAd reads them during the
        // fallback chain.
        for (String key : new String[]{"applovin_reward", "unity_reward_social", "adcolony_reward", "inmobi_reward"}) {
            MyApp.setPref(key, "1234");
        }
        // AdMob, then AppLovin, Unity, AdColony and InMobi each answer no fill; the last network tried is kept.
        AdHelper.loadRewardedAd(activity, "reward-unit", "arvCommon");
        // Ten steps of 100 ms give the chain one second of looper time to pass through every
        // network's failure.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The network left in the static field is the last one in the fallback order.
        assertEquals("INMOBI", AdHelper.adNetworkArvCommon);
        AdHelper.showPremiumTemplateDialog(activity, true, false, new Intent(activity, SocialMediaActivity.class), "Social");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With INMOBI kept as the network and nothing loaded, watch video closes the dialog,
        // starts nothing and leaves adsEnabled false.
        dialog.findViewById(R.id.watchVideo).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AdHelper.adsEnabled);

        // With the network back on AdMob and nothing loaded, the user is told no video is available.
        AdHelper.adNetworkArvCommon = "ADMOB";
        AdHelper.showPremiumTemplateDialog(activity, true, false, new Intent(activity, SocialMediaActivity.class), "Social");
        ShadowDialog.getLatestDialog().findViewById(R.id.watchVideo).performClick();
        // On the AdMob branch with no loaded ad, the user only gets this toast and no activity is
        // started.
        assertEquals("Video Ads are not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }
}
