package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.ads.ActivityIntentCallback;

import com.lansatia.applock.AdsListActivity;
import com.lansatia.applock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The reward dialog counts down, then closes; with no reward ad the premium screen stays locked. */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogFragmentTest {
    @Test
    public void countsDownThenClosesWithoutRewardOnNoFill() {
        AdsListActivity activity = Robolectric.buildActivity(AdsListActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        RewardDialogFragment dialog = new RewardDialogFragment();
        dialog.callback = new ActivityIntentCallback(activity, new Intent(activity, AdsListActivity.class), "unit", dialog);
        dialog.show(activity.getSupportFragmentManager(), "AdDialogFragment");
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        TextView timer = dialog.getDialog().findViewById(R.id.txt_btn);
        assertEquals("Video starting in 4", timer.getText().toString());
        assertEquals(4, dialog.secondsRemaining);
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertFalse(dialog.isAdded());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }
}
