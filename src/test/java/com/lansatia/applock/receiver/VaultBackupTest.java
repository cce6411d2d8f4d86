/*
 * Hides one photo, runs the backup service so the vault database is copied out, wipes the
 * hidden-photo rows, then accepts the main screen's restore prompt and reads the row back. Between
 * stages the helper is closed and cleared, so each stage goes through a fresh helper.
 */
package com.lansatia.applock.receiver;

import static com.lansatia.applock.photoMovieVault.VaultFixture.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lansatia.applock.MainActivity;
import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.photoMovieVault.VaultFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VaultBackupTest {

    @Before
    public void setUp() {
        VaultFixture.setUp();
    }

    /**
     * Clearing the helper that OpenHelperManager holds makes a later getHelper build a new one
     * instead of handing back the closed one.
     */
    private static void closeDatabase() {
        db().close();
        OpenHelperManager.setHelper(null);
    }

    @Test
    public void backupCopiesDatabaseOutAndMainScreenRestoresIt() throws Exception {
        hidden("Camera", "a.jpg");
        closeDatabase();
        Intent backup = new Intent(app(), SafeFolderBackupService.class).setAction("mysecretfolder.action.BACKUP");
        // Calling onHandleIntent directly runs the backup on the test thread, so the copy exists
        // before the assertion below.
        Robolectric.buildService(SafeFolderBackupService.class, backup).create().get().onHandleIntent(backup);
        File copy = sd(".Calendar_usemysmartapp/calendar_vaultapp.db");
        assertTrue(copy.exists());

        // With every row gone, the one row read at the end can only come from the restored copy.
        db().gethidePhotosDao().deleteBuilder().delete();
        closeDatabase();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.checkBackupAndRestore();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        closeDatabase();
        java.util.List<HidePhoto> rows = db().gethidePhotosDao().queryForAll();
        assertEquals(1, rows.size());
        assertEquals("Camera", rows.get(0).getParentDir());
    }
}
