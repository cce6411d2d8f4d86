/*
 * Static helpers shared by the vault tests. setUp must run first in each test: it sets how
 * AsyncTasks run, registers a FakeMediaStore under the media authority and clears the database
 * helper. file writes a tiny real JPEG to a path on the test's external storage. hidden and
 * hiddenMovie place such a file in the vault folder and save the matching row. addToMediaStore and
 * count write to and read from the fake provider, and idle advances the main looper so posted work
 * settles.
 */
package com.lansatia.applock.photoMovieVault;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.HideMovie;
import com.lansatia.applock.model.HidePhoto;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Files, MediaStore rows and vault rows for the vault tests. */
public final class VaultFixture {
    public static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /** Runs AsyncTasks in place, gives MediaStore a provider and the next getHelper a fresh helper. */
    public static void setUp() {
        // Running tasks in place makes an AsyncTask's background work finish inside the call that
        // starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registering under the media authority routes MediaStore URIs to FakeMediaStore.
        Robolectric.buildContentProvider(FakeMediaStore.class).create("media");
        // Clearing the helper makes the next getHelper create a new one rather than reuse one from
        // an earlier test.
        OpenHelperManager.setHelper(null);
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static File sd(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    public static File file(String path) throws IOException {
        File f = sd(path);
        // Parent folders are created first because FileOutputStream fails on a missing folder.
        f.getParentFile().mkdirs();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 4x4 bitmap compressed at quality 90 gives a small JPEG that can be decoded; the same
        // bytes also serve as the .mp4 files.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(jpeg.toByteArray());
        }
        return f;
    }

    public static long addToMediaStore(Uri table, File f) {
        ContentValues v = new ContentValues();
        // Only the _data path is set and the other columns stay null. The id is parsed from the
        // URI that FakeMediaStore.insert returns.
        v.put(MediaStore.MediaColumns.DATA, f.getPath());
        return ContentUris.parseId(app().getContentResolver().insert(table, v));
    }

    public static int count(Uri table) {
        try (Cursor c = app().getContentResolver().query(table, null, null, null, null)) {
            return c.getCount();
        }
    }

    public static DatabaseHelper db() {
        return OpenHelperManager.getHelper(app(), DatabaseHelper.class);
    }

    /** A photo already in the vault folder, as the hide step leaves it. */
    public static HidePhoto hidden(String folder, String name) throws Exception {
        // The vault copy exists but the old DCIM file does not; only its folder is made, so an
        // unhide has somewhere to write.
        File vault = file(".Calendar_safekeep/.images/" + folder + "/" + name);
        sd("DCIM/" + folder).mkdirs();
        // The stored size is the length of the vault file.
        HidePhoto photo = new HidePhoto(1L, name, name, "image/jpeg", sd("DCIM/" + folder + "/" + name).getPath(),
                vault.getPath(), vault.length(), 0L, folder);
        db().gethidePhotosDao().create(photo);
        return photo;
    }

    public static HideMovie hiddenMovie(String folder, String name) throws Exception {
        File vault = file(".Calendar_safekeep/.video/" + folder + "/" + name);
        sd("DCIM/" + folder).mkdirs();
        HideMovie movie = new HideMovie(1L, name, name, "video/mp4", sd("DCIM/" + folder + "/" + name).getPath(),
                vault.getPath(), vault.length(), 0L, folder, 0L);
        db().gethideMoviesDao().create(movie);
        return movie;
    }

    public static void idle() {
        // Each call runs at most 100 ms of main-looper tasks, so work delayed longer than that
        // needs another idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
