/*
 * Fills the static SplashActivity.moreApps list before AdsListActivity is built, so the screen's
 * list reads those entries at creation; the test then lays the list out by hand and checks a row's
 * text and the store intent its tap starts. The @After method clears the static list, so entries
 * never carry into other tests.
 */
package com.lansatia.applock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.model.ResponseAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** More apps lists the configured apps and opens their store page. */
@RunWith(RobolectricTestRunner.class)
public class AdsScreensTest {
    @After
    public void reset() {
        SplashActivity.moreApps.clear();
    }

    private static ResponseAds.MoreApp app(String name, String packageName) {
        // MoreApp is an inner class, so creating one needs an enclosing ResponseAds instance.
        ResponseAds.MoreApp app = new ResponseAds().new MoreApp();
        app.setName(name);
        app.setPackageName(packageName);
        // A logo path with no file behind it, so the row is bound without a real image.
        app.setLogo("/missing-logo.png");
        return app;
    }

    @Test
    public void moreAppsListsAppsAndTapOpensStoreLink() {
        SplashActivity.moreApps.add(app("Notes Pro", "org.example.notes"));
        // The same entry twice: the adapter shows duplicates as separate rows, so the count must
        // be 2.
        SplashActivity.moreApps.add(app("Notes Pro", "org.example.notes"));
        AdsListActivity activity = Robolectric.buildActivity(AdsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_apps);
        // Robolectric does not lay out views on its own; without this measure and layout the
        // RecyclerView would have no child at position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Notes Pro", ((TextView) list.getChildAt(0).findViewById(R.id.txtAppName)).getText().toString());
        list.getChildAt(0).findViewById(R.id.cardView).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URI is built from the entry's package name, so changing packageName above
        // changes this expected value.
        assertEquals("market://details?id=org.example.notes", store.getDataString());
    }
}
