/*
 * Robolectric tests of app-lock set-up against a fresh ORMLite table. They cover creating a PIN or
 * pattern in ApplicationLockActivity and the first-run screen that fills the app table and asks
 * for overlay permission. They also cover the app list, where a switch locks an app and the search
 * box filters the rows. setUp makes AsyncTasks run inline on the calling thread, so table loads
 * finish before any assertion reads them.
 */
package com.lansatia.applock.appLock;

import static com.lansatia.applock.appLock.AppLockTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter;
import app.adapter.DefaultAppListAdapter;
import app.storage.PreferenceStore;

import com.j256.ormlite.dao.Dao;
import com.lansatia.applock.R;
import com.lansatia.applock.model.AppListInfo;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.lansatia.applock.widget.PatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

/** Setting the credential, the first-run app table, and choosing the apps to lock. */
@RunWith(RobolectricTestRunner.class)
public class AppLockSetupTest {
    private Dao<AppListInfo, Integer> dao;

    @Before
    public void setUp() throws Exception {
        // Runnable::run runs each task on the calling thread at once, so no background thread
        // needs waiting for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dao = freshDao();
    }

    /**
     * The ACTION_CREATE extra opens the screen in its mode for creating a credential.
     */
    private ApplicationLockActivity startCreate() {
        return Robolectric.buildActivity(ApplicationLockActivity.class,
                new Intent(context(), ApplicationLockActivity.class).putExtra("ACTION", "ACTION_CREATE")).setup().get();
    }

    @Test
    public void pinEnteredTwiceIsSavedAndGoesOnToFirstRun() {
        ApplicationLockActivity activity = startCreate();
        // The screen starts in pattern mode, and this button switches it to PIN entry before the
        // two typed entries, each confirmed with the right footer button.
        activity.findViewById(R.id.lock_type_button).performClick();
        typePin(activity.passwordView, "1234");
        activity.findViewById(R.id.lock_footer_b_right).performClick();
        typePin(activity.passwordView, "1234");
        activity.findViewById(R.id.lock_footer_b_right).performClick();

        PreferenceStore prefs = new PreferenceStore(activity);
        assertEquals("1234", prefs.getString2(R.string.pref_key_password));
        // After a PIN is saved, the stored lock type reads 1.
        assertEquals(1, prefs.getLockType());
        assertEquals(DefaultAppLockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mismatchedConfirmationIsRefused() {
        ApplicationLockActivity activity = startCreate();
        // Pattern mode first: an L, then a different confirmation.
        draw(activity.patternView, 0, 3, 6, 7);
        draw(activity.patternView, 0, 1, 2, 5);
        // After a mismatched confirmation nothing is stored, the screen stays on step 2 and does
        // not finish.
        assertTrue(new PreferenceStore(activity).isCredentialEmpty());
        assertEquals(2, activity.currentStep);
        assertFalse(activity.isFinishing());
    }

    private static void draw(PatternView view, int... cells) {
        // A cell is a third of the view's shorter side; cell c is touched at the centre of column
        // c%3 and row c/3. For a 300-pixel view, cell 7 gives column 1 and row 2, so the touch
        // lands at (150, 250).
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        // The first cell gets ACTION_DOWN and each later cell gets ACTION_MOVE; the closing
        // ACTION_UP ends the gesture.
        int action = MotionEvent.ACTION_DOWN;
        for (int c : cells) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (c % 3 + 0.5f) * cell, (c / 3 + 0.5f) * cell, 0));
            action = MotionEvent.ACTION_MOVE;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void firstRunFillsTheAppTableAndGoesOnWithPermissions() throws Exception {
        installApp("com.example.chat", "Chat");
        installApp("com.android.vending", "Store");
        DefaultAppLockActivity activity = Robolectric.buildActivity(DefaultAppLockActivity.class).setup().get();

        AppListInfo chat = dao.queryForEq("package_name", "com.example.chat").get(0);
        assertEquals("Chat", chat.getAppName());
        assertFalse(chat.getLocked());
        // The store is one of the apps locked by default, in the important group.
        AppListInfo store = dao.queryForEq("package_name", "com.android.vending").get(0);
        assertTrue(store.getLocked());
        assertEquals(5, store.getPriority());

        // Without overlay permission the button asks for it.
        Button button = activity.continueButton;
        button.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        bringToFront("com.example.chat");
        button.performClick();
        assertEquals(ApplicationListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AppListService.class.getName(),
                shadowOf((Application) context()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aDefaultAppUnlockedOnTheFirstRunScreenStaysUnlockedWhenTheScreenIsBuiltAgain() throws Exception {
        installApp("com.android.vending", "Store");
        dao.queryForAll();
        // A backup on the card, which the main screen has already restored.
        Intent backup = new Intent(context(), SafeFolderBackupService.class).setAction("mysecretfolder.action.BACKUP");
        Robolectric.buildService(SafeFolderBackupService.class, backup).create().get().onHandleIntent(backup);
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("pref_is_restored", true).commit();
        ActivityController<DefaultAppLockActivity> controller = Robolectric.buildActivity(DefaultAppLockActivity.class).setup();
        CheckBox store = ((DefaultAppListAdapter.AppViewHolder) controller.get().appListRecyclerView
                .findViewHolderForAdapterPosition(0)).lockCheckBox;
        // The box is marked pressed before the click, as a finger press would leave it.
        store.setPressed(true);
        store.performClick();

        // recreate() builds the screen again from the table, so both the stored row and the
        // rebuilt checkbox must still show the store as unlocked.
        controller.recreate();
        assertFalse(dao.queryForEq("package_name", "com.android.vending").get(0).getLocked());
        store = ((DefaultAppListAdapter.AppViewHolder) controller.get().appListRecyclerView
                .findViewHolderForAdapterPosition(0)).lockCheckBox;
        assertFalse(store.isChecked());
    }

    @Test
    public void switchingAnAppOnLocksItAndSearchFilters() throws Exception {
        // Both apps start unlocked with priority 1, so the list shows them under the Apps header
        // and not in the important group.
        dao.create(new AppListInfo("com.example.chat", "Chat", false, "1", "1.0", 1));
        dao.create(new AppListInfo("com.example.notes", "Notes", false, "1", "1.0", 1));
        installApp("com.example.chat", "Chat");
        installApp("com.example.notes", "Notes");
        ApplicationListActivity activity = Robolectric.buildActivity(ApplicationListActivity.class).setup().get();
        AppListAdapter adapter = activity.appListAdapter;
        // Important header, ad row, Apps header, Chat, Notes (the ad row sits at the Apps header).
        assertEquals(5, adapter.getItemCount());
        // Services started while the screen was built are cleared, so the next started service is
        // the one the switch sends.
        shadowOf((Application) context()).clearStartedServices();

        // Position 3 follows the order noted above: two headers and the ad row come first, then
        // Chat.
        int chatRow = 3;
        RecyclerView list = activity.appListRecyclerView;
        AppListAdapter.AppViewHolder holder = (AppListAdapter.AppViewHolder) list.findViewHolderForAdapterPosition(chatRow);
        assertEquals("Chat", holder.label.getText().toString());
        holder.lockSwitch.setPressed(true);
        holder.lockSwitch.performClick();

        assertTrue(dao.queryForEq("package_name", "com.example.chat").get(0).getLocked());
        Intent restart = shadowOf((Application) context()).getNextStartedService();
        // Locking an app sends a service intent with the action action_restart.
        assertEquals("action_restart", restart.getAction());

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbars)).getMenu()
                .findItem(R.id.listsearch).getActionView();
        // Filtering by "note" leaves only the Notes row, without the headers or the ad row;
        // clearing the query brings back all 5 items.
        search.setQuery("note", false);
        assertEquals(1, adapter.getItemCount());
        assertEquals("com.example.notes", adapter.displayedApps.get(0).getPackageName());
        search.setQuery("", false);
        assertEquals(5, adapter.getItemCount());
    }
}
