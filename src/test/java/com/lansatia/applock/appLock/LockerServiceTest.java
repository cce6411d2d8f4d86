/*
 * Drives the lock end to end under Robolectric: the app-list watcher sees a locked package in
 * front and starts the locker service, whose lock view opens only with the saved PIN. setUp gives
 * each test a new table holding one row, the matching installed app, a saved PIN and overlay
 * permission. The other tests open the locker directly through showLocker, after changing the
 * theme or the fake cover on their own screens.
 */
package com.lansatia.applock.appLock;

import static com.lansatia.applock.appLock.AppLockTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import app.storage.PreferenceStore;

import com.j256.ormlite.dao.Dao;
import com.lansatia.applock.R;
import com.lansatia.applock.model.AppListInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** The lock over a locked app: shown by the service, opened by the credential, themed, covered. */
@RunWith(RobolectricTestRunner.class)
public class LockerServiceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) context();
        // A new database for each test, then one row for the chat package, which the tests expect
        // to be locked.
        Dao<AppListInfo, Integer> dao = freshDao();
        dao.create(new AppListInfo("com.example.chat", "Chat", true, "1", "1.0", 1));
        installApp("com.example.chat", "Chat");
        savePin("1234");
        // Grants the permission that Settings.canDrawOverlays reports, since the lock is drawn
        // over other apps.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private LockerService showLocker() {
        // startCommand(0, 1) delivers the intent with no flags and start id 1, as the system would
        // for a first start.
        return Robolectric.buildService(LockerService.class, LockerService.createIntent(app, "com.example.chat")
                .setAction(LockerService.ACTION_SHOW_LOCKER)).create().startCommand(0, 1).get();
    }

    @Test
    public void lockedAppInFrontIsLockedUntilTheRightPin() {
        bringToFront("com.example.chat");
        ServiceController<AppListService> watcher = Robolectric.buildService(AppListService.class).create().startCommand(0, 1);
        // The watcher does not draw the lock itself; the test expects it to start LockerService
        // with the show action and the package that is in front.
        Intent show = shadowOf(app).getNextStartedService();
        assertEquals(LockerService.ACTION_SHOW_LOCKER, show.getAction());
        assertEquals("com.example.chat", show.getStringExtra(LockerService.EXTRA_PKG_CURRENT));

        LockerService locker = Robolectric.buildService(LockerService.class, show).create().startCommand(0, 1).get();
        assertEquals("Chat", ((TextView) locker.lockView.findViewById(R.id.lock_tv_title)).getText().toString());
        typePin(locker.passwordView, "9999");
        locker.passwordView.findViewById(R.id.lock_num_ok).performClick();
        assertNotNull(locker.lockView);
        assertEquals(app.getString(R.string.locker_wrong_entry), locker.descText.getText().toString());
        // The right PIN needs no OK press: the lock is expected to be gone, and the service
        // stopped, as soon as the fourth digit is typed.
        typePin(locker.passwordView, "1234");
        assertNull(locker.lockView);
        assertTrue(shadowOf(locker).isStoppedBySelf());

        // Leaving for an unlocked app closes the lock; the polling sees it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // notes is neither installed nor in the table. Within 300 ms of it reaching the front, the
        // watcher's polling is expected to send the exit action.
        bringToFront("com.example.notes");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(LockerService.ACTION_EXIT, shadowOf(app).getNextStartedService().getAction());

        // Ended by the system, not by the user, the watcher asks to be restarted.
        watcher.destroy();
        Intent restart = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("restartService", restart.getAction());
        assertEquals(app.getPackageName(), restart.getPackage());
    }

    @Test
    public void chosenThemeIsUsedByTheLock() {
        PreferenceStore prefs = new PreferenceStore(app);
        String t0 = "{\"name\":\"t0\",\"pic\":\"t0_bg\",\"isLocal\":true}";
        prefs.put(R.string.pref_themes, "[" + t0 + ",{\"name\":\"t1\",\"pic\":\"t1_bg\",\"isLocal\":true}]");
        prefs.put(R.string.pref_theme, t0);
        prefs.apply();
        ChangeThemeActivity activity = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();
        assertEquals(2, activity.themeAdapter.getItemCount());
        // Position 1 is t1, and its tap is expected to store it as the theme the locker reads
        // next.
        activity.themeRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_theme).performClick();

        ImageView background = showLocker().lockView.findViewById(R.id.lock_iv_background);
        // The theme's pic name is expected to resolve to the mipmap of the same name, so t1_bg
        // maps to R.mipmap.t1_bg.
        assertEquals(R.mipmap.t1_bg, shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void chosenFakeCoverIsShownBeforeTheLock() {
        FakeLockCoverPagerActivity pager = Robolectric.buildActivity(FakeLockCoverPagerActivity.class).setup().get();
        ViewPager viewPager = pager.viewPager;
        SwitchCompat first = viewPager.getChildAt(0).findViewById(R.id.switch_on_off);
        // The switch is pressed before the click so the change looks like a user's tap rather than
        // a change made in code.
        first.setPressed(true);
        first.performClick();
        Intent setup = shadowOf(pager).getNextStartedActivityForResult().intent;
        assertEquals(0, setup.getIntExtra("POSITION", -1));

        FakeLockCoverActivity cover = Robolectric.buildActivity(FakeLockCoverActivity.class, setup).setup().get();
        cover.findViewById(R.id.fake_cover_use).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cover).getResultCode());
        // Pager position 0 is expected to be stored as 1; the default of 3 would show only if
        // nothing had been stored.
        assertEquals(1, new PreferenceStore(app).getInt(R.string.pref_is_fake_cover_selected, 3));
        shadowOf(pager).receiveResult(setup, Activity.RESULT_OK, null);
        // The pager rebuilds its pages after the result, so the switch is looked up again instead
        // of reusing first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SwitchCompat rebuilt = viewPager.getChildAt(0).findViewById(R.id.switch_on_off);
        assertTrue(rebuilt.isChecked());

        LockerService locker = showLocker();
        assertNotNull(locker.coverView);
        // A long press on the cover's OK, not a tap, is what removes the cover and uncovers the
        // lock beneath it.
        locker.coverView.findViewById(R.id.fake_cover_ok).performLongClick();
        assertNull(locker.coverView);
        assertNotNull(locker.lockView);
    }
}
