/*
 * Robolectric tests of the package receiver and the restart receiver, using AppLockTestSupport for
 * the context, a fresh app-list DAO and a saved PIN. The first test follows one package through
 * install, the lock offer, a replace and removal. After each broadcast it reads the package's row
 * from the DAO, and it checks the overlay on the shadow WindowManager. The second test checks that
 * boot starts AppListService only once pref_is_service_running is set, and that the restart
 * broadcast starts it too.
 */
package com.lansatia.applock.receiver;

import static com.lansatia.applock.appLock.AppLockTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.storage.PreferenceStore;

import com.j256.ormlite.dao.Dao;
import com.lansatia.applock.R;
import com.lansatia.applock.appLock.AppListService;
import com.lansatia.applock.model.AppListInfo;
import com.lansatia.applock.test_applock.RestartBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** A newly installed app joins the table and may be locked at once; boot and restart start the watcher. */
@RunWith(RobolectricTestRunner.class)
public class PackageAddReceiverTest {
    private Application app;
    private Dao<AppListInfo, Integer> dao;

    @Before
    public void setUp() throws Exception {
        app = (Application) context();
        dao = freshDao();
        // A PIN is saved before each test; its value is not checked here.
        savePin("1234");
    }

    @Test
    public void newAppIsAddedAndOfferedForLocking() throws Exception {
        PreferenceStore prefs = new PreferenceStore(app);
        // The new-install notice is turned on and overlays are allowed before the offer dialog is
        // expected.
        prefs.put(R.string.pref_key_notify_new_install, true);
        prefs.apply();
        ShadowSettings.setCanDrawOverlays(true);
        // installApp registers the package with the label Game, which the offer text must quote.
        installApp("com.example.game", "Game");

        PackageAddReceiver receiver = new PackageAddReceiver();
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        // A new row starts unlocked; only the dialog's add button locks it.
        assertFalse(dao.queryForEq("package_name", "com.example.game").get(0).getLocked());
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The offer is a view added straight to the WindowManager as an overlay, not an activity.
        assertTrue(wm.getViews().contains(receiver.dialogView));
        assertTrue(receiver.appNameView.getText().toString().contains("'Game'"));

        receiver.addButton.performClick();
        assertTrue(dao.queryForEq("package_name", "com.example.game").get(0).getLocked());
        assertFalse(wm.getViews().contains(receiver.dialogView));
        // Locking also sends the watcher service an action_restart start.
        assertEquals("action_restart", shadowOf(app).getNextStartedService().getAction());

        // An update, removed then added again, keeps the lock.
        for (String action : new String[]{Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED}) {
            // EXTRA_REPLACING marks the removal and re-add as an update, so the row and its lock
            // must survive.
            receiver.onReceive(app, new Intent(action, Uri.parse("package:com.example.game")).putExtra(Intent.EXTRA_REPLACING, true));
        }
        assertTrue(dao.queryForEq("package_name", "com.example.game").get(0).getLocked());

        // Without EXTRA_REPLACING the removal deletes the row.
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        assertTrue(dao.queryForEq("package_name", "com.example.game").isEmpty());
    }

    @Test
    public void bootAndRestartStartTheWatcherOnlyWhenItWasRunning() {
        new PackageAddReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // While the running flag is unset, boot starts no service.
        assertNull(shadowOf(app).getNextStartedService());

        PreferenceStore prefs = new PreferenceStore(app);
        prefs.put(R.string.pref_is_service_running, true);
        prefs.apply();
        new PackageAddReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(AppListService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The restart receiver starts the same service; the flag is still set at this point.
        new RestartBroadcastReceiver().onReceive(app, new Intent("restartService"));
        assertEquals(AppListService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
