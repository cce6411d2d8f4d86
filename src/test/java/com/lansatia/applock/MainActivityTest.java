/*
 * Robolectric tests of MainActivity and ExitActivity on the real layouts, with the Play review
 * factory shadowed so launched review flows can be counted. start() writes two preference flags
 * before building the activity, and tearDown resets the static flags on SplashActivity and
 * AdConfig and releases the ORMLite helper that MainActivity keeps in a static field, so the next
 * test opens its own database. The restore test follows the order the activity needs: the
 * permission result first, then the result from the all-files access settings, then the restore
 * dialog's positive button.
 */
package com.lansatia.applock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import org.robolectric.RuntimeEnvironment;

import app.storage.PreferenceStore;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lansatia.applock.appLock.ApplicationLockActivity;
import com.lansatia.applock.browser.BrowserActivity;
import com.lansatia.applock.contact.ContactListActivity;
import com.lansatia.applock.music.MusicActivity2;
import com.lansatia.applock.photoMovieVault.PhotoVideoActivity;
import com.lansatia.applock.secureNotes.SecureNotesActivity;
import com.lansatia.applock.settings.SettingActivity;
import com.lansatia.applock.wallet.WalletCategoryActivity;

import config.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The main screen: tiles, permissions, restore offer, drawer, rate and review, the way out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowReviewManagerFactory.class, instrumentedPackages = "com.google.android.play.core.review")
public class MainActivityTest {
    /**
     * The application under test, used to seed preferences, permissions and app-ops modes before
     * an activity is built.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The Play review library's fake manager, counting the flows it launches. */
    @Implements(ReviewManagerFactory.class)
    public static class ShadowReviewManagerFactory {
        /**
         * Static because the shadow's create method is static; a test resets it to zero just
         * before the span it measures.
         */
        static int launched;

        @Implementation
        public static ReviewManager create(Context context) {
            // FakeReviewManager completes the request and launch without any UI; the override only
            // adds the count.
            return new FakeReviewManager(context) {
                @Override public Task<Void> launchReviewFlow(Activity a, ReviewInfo info) {
                    launched++;
                    return super.launchReviewFlow(a, info);
                }
            };
        }
    }

    @After
    public void tearDown() {
        // The chained assignment sets both static flags back to false.
        SplashActivity.inAppReview = SplashActivity.showExit = false;
        AdConfig.rewardCommon = "";
        if (MainActivity.databaseHelper != null) {
            // Releasing through OpenHelperManager drops its hold on the helper, and clearing the
            // static field lets the next activity get a new one.
            OpenHelperManager.releaseHelper();
            MainActivity.databaseHelper = null;
        }
    }

    private MainActivity start() {
        // commit writes synchronously, so onCreate reads both flags already set; the FAQ test
        // below writes only the first of them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_key_disclosure", true).putBoolean("pref_show_info", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity pops from Robolectric's queue of started intents, so each call
     * returns only what this click started, or null.
     */
    private static Intent click(MainActivity a, View v) {
        v.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Fails with a NullPointerException when the intent is null or has no component, which makes a
     * tile that starts nothing fail the test.
     */
    private static String target(Intent i) { return i.getComponent().getClassName(); }

    @Test
    public void tilesAndMenuSheetOpenTheirScreens() {
        MainActivity a = start();
        Intent photos = click(a, a.findViewById(R.id.layout_photos));
        assertEquals(PhotoVideoActivity.class.getName(), target(photos));
        // The default passed here is true, so the test fails if the extra is missing, not only if
        // it is true.
        assertFalse(photos.getBooleanExtra("isMovieTypeMedia", true));
        // The default is false here, so the videos tile must send the extra with the value true.
        assertTrue(click(a, a.findViewById(R.id.layout_videos)).getBooleanExtra("isMovieTypeMedia", false));
        assertEquals(BrowserActivity.class.getName(), target(click(a, a.findViewById(R.id.layout_browser))));
        assertEquals(MusicActivity2.class.getName(), target(click(a, a.findViewById(R.id.layout_audio))));
        Intent lock = click(a, a.findViewById(R.id.layout_applock));
        assertEquals(ApplicationLockActivity.class.getName(), target(lock));
        assertEquals("ACTION_CREATE", lock.getStringExtra("ACTION"));

        a.findViewById(R.id.menu).performClick();
        assertTrue(a.menuDialog.isShowing());
        assertEquals(WalletCategoryActivity.class.getName(), target(click(a, a.menuDialog.findViewById(R.id.layout_wallet))));
        // Opening the wallet closes the menu sheet; the rows below are still found and clicked
        // through the dismissed dialog's views.
        assertFalse(a.menuDialog.isShowing());
        assertEquals(ContactListActivity.class.getName(), target(click(a, a.menuDialog.findViewById(R.id.layout_contacts))));
        assertEquals(SecureNotesActivity.class.getName(), target(click(a, a.menuDialog.findViewById(R.id.layout_secure_notes))));

        // With rewardCommon set to REWARD, the social media row shows the premium dialog instead
        // of starting an activity.
        AdConfig.rewardCommon = "REWARD";
        a.menuDialog.findViewById(R.id.layout_social_media).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals(a.getString(R.string.header_social), ((TextView) reward.findViewById(R.id.text_premium)).getText().toString());

        // clickMenuItem goes through the activity's options-item handling, the same route as a
        // toolbar menu tap.
        shadowOf(a).clickMenuItem(R.id.action_setting);
        assertEquals(SettingActivity.class.getName(), target(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void grantedPermissionsLeadToTheRestoreOffer() throws Exception {
        // A three-byte backup file in a folder under external storage; after the restore the app's
        // database must hold exactly these bytes.
        File backup = new File(Environment.getExternalStorageDirectory(), ".Calendar_usemysmartapp/calendar_vaultapp.db");
        backup.getParentFile().mkdirs();
        Files.write(backup.toPath(), new byte[]{1, 2, 3});
        MainActivity a = start();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        // The activity requests these three permissions together, in this order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, asked);

        // Request code 1 with every result 0 (PERMISSION_GRANTED) makes the activity open the
        // all-files access settings screen.
        a.onRequestPermissionsResult(1, asked, new int[]{0, 0, 0});
        Intent allFiles = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, allFiles.getAction());
        // The external directory and the allowed app-ops mode stand for the user granting
        // all-files access before the settings screen returns.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf((AppOpsManager) a.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), a.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The result is delivered for the same intent the activity started, which is what brings
        // up the restore offer dialog.
        shadowOf(a).receiveResult(allFiles, Activity.RESULT_OK, null);

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // AsyncTask work then runs inline, so the copy happens inside the click and idle only has
        // to run what it posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(a.getDatabasePath("calendar_vaultapp.db").toPath()));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("pref_is_restored", false));
    }

    @Test
    public void withAccessAlreadyGrantedAFirstRunWithoutABackupShowsTheFaq() {
        // With every permission and all-files access already granted, no request or settings
        // screen comes first, and without a backup file the first run shows the FAQ text.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("sdcard");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_disclosure", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.info_main_description), message.getText().toString());
    }

    @Test
    public void drawerOpensAndItsRowsDoWhatTheySay() {
        MainActivity a = start();
        Toolbar toolbar = a.findViewById(R.id.custom_toolbar);
        // Clicks every ImageButton child of the toolbar; since the drawer must be open afterwards,
        // the navigation toggle is among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        for (int frame = 0; frame < 60; frame++) { // no frames are drawn here: step the drawer's slide by hand
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll moves the drawer's slide one step; sixty steps of 16 ms give about one
            // second, enough for it to open fully.
            a.drawerLayout.computeScroll();
        }
        assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Row 0 starts a chooser, which carries the email intent in EXTRA_INTENT; its type must be
        // message/rfc822.
        Intent mail = click(a, row(a, 0));
        assertEquals("message/rfc822", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Rows 1 to 3 open the app's store page, share text holding the package id, and the
        // developer's store page; row 4 only shows the version text.
        assertEquals("market://details?id=com.lansatia.applock", click(a, row(a, 1)).getDataString());
        assertTrue(click(a, row(a, 2)).getStringExtra(Intent.EXTRA_TEXT).contains("id=com.lansatia.applock"));
        assertTrue(click(a, row(a, 3)).getDataString().contains("/store/apps/developer"));
        assertEquals("1.22", ((TextView) row(a, 4).findViewById(R.id.versionInfoText)).getText().toString());
    }

    private static View row(MainActivity a, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // only rows already present in the drawer list can be read.
        return a.drawerList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rateDialogOnTheSeventhOpenAndInAppReviewAfterTheFirst() {
        SplashActivity.inAppReview = true;
        // Writing 7 to the open counter before start() makes the activity show the rate dialog
        // during setup.
        app.getSharedPreferences(app.getString(R.string.preference), Context.MODE_PRIVATE).edit()
                .putInt(app.getString(R.string.counter_app), 7).commit();
        MainActivity a = start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.lansatia.applock", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());

        // Reset here so only review flows launched after the rate dialog was used are counted.
        ShadowReviewManagerFactory.launched = 0;
        // Ninety-one seconds of looper time must launch exactly one review flow, not zero and not
        // several.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals(1, ShadowReviewManagerFactory.launched);
    }

    @Test
    public void backGoesToExitWhoseNoStaysAndYesCloses() {
        MainActivity a = start();
        // Back does not finish the main screen directly; it starts ExitActivity.
        a.onBackPressed();
        assertEquals(ExitActivity.class.getName(), target(shadowOf(a).getNextStartedActivity()));

        // With showExit true the exit button opens a confirm dialog; with it false, as below, the
        // button exits at once.
        SplashActivity.showExit = true;
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.lay_exit).performClick();
        assertTrue(exit.exitDialog.isShowing());
        exit.exitDialog.findViewById(R.id.ll_no).performClick();
        assertFalse(exit.exitDialog.isShowing());
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.lay_exit).performClick();
        // The string is the assertion message; exit code 0 means the yes row called
        // System.exit(0).
        assertEquals("yes ends the process", 0, exitCode(exit.exitDialog.findViewById(R.id.ll_yes)));
        assertTrue(exit.isFinishing());

        SplashActivity.showExit = false;
        ExitActivity plain = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertEquals(0, exitCode(plain.findViewById(R.id.lay_exit)));
        assertTrue(plain.isFinishing());
    }

    /** Clicks the view; returns the code given to System.exit, which is kept from ending the test run. */
    @SuppressWarnings("removal")
    private static int exitCode(View v) {
        // Extends SecurityException, which is unchecked, so it passes through performClick and the
        // click handlers unchanged up to this method.
        class Exit extends SecurityException { final int code; Exit(int code) { this.code = code; } }
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check is let through, including the reset of the security
            // manager in the finally block.
            @Override public void checkPermission(java.security.Permission p) { }
            // Throwing instead of returning keeps System.exit from ending the test JVM while still
            // recording the status.
            @Override public void checkExit(int status) { throw new Exit(status); }
        });
        try {
            v.performClick();
            // -1 means the click returned without calling System.exit.
            return -1;
        } catch (Exit e) {
            return e.code;
        } finally {
            // Clearing the security manager lets later tests and the test runner exit as usual.
            System.setSecurityManager(null);
        }
    }
}
