/*
 * Checks the intruder log screen against rows written straight into its table. It covers the date
 * and time shown in each row, opening the photo viewer at the tapped row, deleting a row together
 * with its photo file, and storing the on/off switch.
 */
package com.lansatia.applock.intruder;

import static com.lansatia.applock.VaultScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;

import com.j256.ormlite.dao.Dao;
import com.lansatia.applock.R;
import com.lansatia.applock.model.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import android.preference.PreferenceManager;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class IntruderActivityTest {

    @Test
    public void listsViewsDeletesAndStoresSwitch() throws Exception {
        Dao<Intruder, Integer> dao = db().getIntruderDao();
        // A fixed timestamp keeps the rows stable; the second row is one minute, 60000 ms, later
        // than the first.
        long time = 1700000000000L;
        File first = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        // Only the first row's photo exists on disk, so the test can check that deleting the row
        // removes the file.
        first.createNewFile();
        // Rows as the unlock screen saves them.
        dao.create(new Intruder("com.lansatia.applock", "App Lock", first.getPath(), 0, time, 0.0, 0.0));
        dao.create(new Intruder("com.lansatia.applock", "App Lock", first.getPath() + "2", 0, time + 60000, 0.0, 0.0));

        IntruderActivity activity = Robolectric.buildActivity(IntruderActivity.class).setup().get();
        android.view.View item = row(activity, R.id.intruder_recycler_view, 1);
        // The expected text is built with SimpleDateFormat in the default time zone, so the check
        // is not tied to a fixed zone.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date(time + 60000)), ((TextView) item.findViewById(R.id.text_date)).getText().toString());
        assertEquals(new SimpleDateFormat("HH:mm:ss").format(new Date(time + 60000)), ((TextView) item.findViewById(R.id.timeText)).getText().toString());

        // The tapped row opens the viewer at its position.
        item.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        IntruderDetailActivity detail = Robolectric.buildActivity(IntruderDetailActivity.class, viewer).setup().get();
        // The viewer is expected to open on the tapped row's position, 1, rather than on the first
        // photo.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.images_pager)).getCurrentItem());

        // Delete asks first; OK removes the row and the photo file.
        row(activity, R.id.intruder_recycler_view, 0).findViewById(R.id.intru_delete).performClick();
        dialog().findViewById(R.id.text_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dao.countOf());
        assertFalse(first.exists());
        assertEquals(1, list(activity, R.id.intruder_recycler_view).getAdapter().getItemCount());

        // Only a user's tap stores the switch.
        SwitchCompat lockSwitch = activity.findViewById(R.id.intruderSwitch);
        lockSwitch.setPressed(true);
        lockSwitch.performClick();
        // The read defaults to true, so a false result can only come from a value the tap stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PREF_INTRUDER_SWITCH_ON", true));
    }
}
