/*
 * Robolectric tests that run AdHelper's interstitial, banner, native and callback paths while
 * every network SDK delivers no ad, and check that navigation, finishing, callbacks and
 * placeholder visibility still happen. AdHelper and AdConfig keep the chosen networks and ad type
 * in static fields, so reset restores them after every test; settle advances the paused main
 * looper so that delayed load failures reach their listeners before the assertions run.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.BannerSlot;

import com.lansatia.applock.AdsListActivity;
import com.lansatia.applock.ExitActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import config.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Every ad network answers "no fill": the flows move on to the next screen, the callback or the placeholder. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    /**
     * Every value the provider fields are set to in these tests; the loops run in this order.
     */
    private static final String[] NETWORKS = {"ADMOB", "FB", "APPLOVIN", "UNITY", "ADCOLONY", "INMOBI"};

    @After
    public void reset() {
        // Without this reset, a network set by one test would still be active in the next one,
        // since these fields are static.
        AdHelper.commonAdNetwork = "ADMOB";
        AdHelper.adBannerProvider = "ADMOB";
        AdHelper.adNativeProvider = "ADMOB";
        AdConfig.adType = "";
    }

    /**
     * setup() takes the activity through create, start and resume, so it is ready to show ads and
     * start other activities.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(AdsListActivity.class).setup().get();
    }

    private static void settle() {
        // Twenty steps of 100 ms move the main looper two seconds ahead, running any failure
        // callbacks or timeouts posted within that span.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void interstitialThenNavigateOpensNextScreenOnEveryNetwork() {
        for (String network : NETWORKS) {
            // A fresh activity per network, because the one from the previous round is already
            // finishing.
            Activity activity = screen();
            AdHelper.commonAdNetwork = network;
            // In the offline test the last argument is false and the activity stays open; here it
            // is true and the assertions expect the activity to finish after opening the next
            // screen.
            AdHelper.showInterstitialAndNavigate(activity, new Intent(activity, ExitActivity.class), true, true);
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The network name is the assertion message, so a failure names the network that broke
            // the flow.
            assertEquals(network, ExitActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(network, activity.isFinishing());
        }
    }

    @Test
    public void offlineSkipsAdsAndMovesOn() {
        Activity activity = screen();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the calls below are expected to act at once, which is why no
        // settle is needed before these assertions.
        shadowOf(cm).setActiveNetworkInfo(null);
        TextView label = new TextView(activity);
        AdHelper.showBannerAd(new BannerSlot(activity, new FrameLayout(activity), label));
        assertEquals(View.GONE, label.getVisibility());
        AtomicInteger done = new AtomicInteger();
        // The callback is the counter's increment, so the count shows how many times it was run.
        AdHelper.showPlusInterstitial(activity, done::incrementAndGet);
        assertEquals(1, done.get());
        AdHelper.showInterstitialAndNavigate(activity, new Intent(activity, ExitActivity.class), true, false);
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void backOnMoreAppsFinishesAfterTheInterstitial() {
        Activity activity = screen();
        // Back on the more-apps screen goes through an interstitial; with no fill it must finish
        // the screen and start no other activity.
        activity.onBackPressed();
        settle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void interstitialThenCallbackRunsOnNoFill() {
        Activity activity = screen();
        AtomicInteger done = new AtomicInteger();
        AdCallback callback = done::incrementAndGet;
        AdHelper.showInterstitialWithCallback(activity, callback, "aiExit");
        AdHelper.showInterstitialWithCallback(callback, "aiExit");
        AdHelper.showMaxInterstitialAdWithCallback(callback);
        AdHelper.showInMobiInterstitialOrRun(callback);
        AdHelper.showPlusInterstitial(activity, callback);
        // Calls the Unity SDK directly with an AdShowCallback wrapping the same callback, so the
        // Unity show-failure path is counted too.
        UnityAds.show(activity, "placement", new UnityAdsShowOptions(), new AdShowCallback(callback));
        settle();
        // The total must equal the six paths started above, after the looper has delivered every
        // failure.
        assertEquals(6, done.get());
    }

    @Test
    public void bannerOnNoFillLeavesScreenUsable() {
        Activity activity = screen();
        for (String network : NETWORKS) {
            // A new container and label per network keep one network's leftovers from affecting
            // the next check.
            FrameLayout container = new FrameLayout(activity);
            TextView label = new TextView(activity);
            AdHelper.adBannerProvider = network;
            AdHelper.showBannerAd(new BannerSlot(activity, container, label));
            settle();
            // AdColony keeps its label showing when it has no banner; every other network hides it.
            int shown = network.equals("ADCOLONY") ? View.VISIBLE : View.INVISIBLE;
            assertEquals(network, shown, label.getVisibility());
            // No child views means no ad view was added to the container on no fill.
            assertEquals(network, 0, container.getChildCount());
        }
        // Native format: with no native ad the label goes away and the container keeps no ad view.
        AdConfig.adType = "ADMOB_NATIVE";
        // With adType set to native, showBannerAd takes the native path instead of the banner one.
        FrameLayout container = new FrameLayout(activity);
        TextView label = new TextView(activity);
        AdHelper.showBannerAd(new BannerSlot(activity, container, label));
        settle();
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(0, container.getChildCount());
        // performClick returns true only when a click listener is attached, so the back view must
        // still work after the failed ad loads.
        assertTrue(activity.findViewById(com.lansatia.applock.R.id.iv_back).performClick());
    }
}
