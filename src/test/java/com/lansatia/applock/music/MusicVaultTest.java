/*
 * Checks hiding and unhiding songs through the music vault screens, against a test content
 * provider registered for the media authority. Songs picked in SelectMusicActivity are expected to
 * move into a hidden folder, gain HideMusic rows and leave the media index. MusicActivity2 lists
 * the hidden songs and opens the player. Unhiding moves the files back and inserts them into the
 * index again. AsyncTask work runs inline, so each step has finished before its assertions run.
 */
package com.lansatia.applock.music;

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
import android.database.*;
import android.net.Uri;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MusicVaultTest {
    /** The device's media index holding Music/alpha.mp3 (id 7) and Music/beta.mp3 (id 6); records deletes and inserts. */
    public static class FakeMedia extends ContentProvider {
        /**
         * The log is static so the provider instance Robolectric creates and the tests share one
         * log; setUp clears it.
         */
        static final List<String> log = new ArrayList<>();
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            // The cursor takes whatever columns the caller asks for, but each row holds nine
            // values. The query must therefore ask for exactly nine columns, because
            // MatrixCursor.addRow rejects a row of any other length.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String name : new String[]{"alpha", "beta"}) {
                String path = new File(Environment.getExternalStorageDirectory(), "Music/" + name + ".mp3").getPath();
                // The id is the name's length plus two, so alpha gives 7 and beta gives 6; the
                // path points into the Music folder created in setUp.
                cursor.addRow(new Object[]{name.length() + 2, name, name + ".mp3", path, 3L, 1000L, "al", "ar", "audio/mpeg"});
            }
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { log.add("insert " + v.getAsString("title")); return Uri.withAppendedPath(uri, "9"); }
        /**
         * Logs the id at the end of the URI, so deleting alpha records delete 7.
         */
        public int delete(Uri uri, String s, String[] a) { log.add("delete " + uri.getLastPathSegment()); return 1; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Dao<HideMusic, Integer> dao = db().getHideMusicDao();
    private final File musicDir = new File(Environment.getExternalStorageDirectory(), "Music");

    @Before
    public void setUp() throws Exception {
        // Runs AsyncTask background work on the calling thread, so a hide or unhide has finished
        // by the time the click returns.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Registered under the media authority, so the MediaStore URIs the screens use reach this
        // provider.
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        dao.deleteBuilder().delete();
        FakeMedia.log.clear();
        musicDir.mkdirs();
        new File(musicDir, "alpha.mp3").createNewFile();
        // Empty real files let the test check the move to the hidden folder, and back, with
        // exists().
        new File(musicDir, "beta.mp3").createNewFile();
    }

    private void hideBoth() {
        SelectMusicActivity select = Robolectric.buildActivity(SelectMusicActivity.class).setup().get();
        row(select, R.id.select_music_recycler_view, 0).performClick();
        row(select, R.id.select_music_recycler_view, 1).performClick();
        select.findViewById(R.id.select_music_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    }

    @Test
    public void hidePickedSongs() throws Exception {
        // The list is opened before hiding; the result delivered below with code 200 is what
        // should make it show the two new rows.
        MusicActivity2 music = Robolectric.buildActivity(MusicActivity2.class).setup().get();
        hideBoth();
        File hidden = new File(Environment.getExternalStorageDirectory(), ".Calendar_safekeep/.audio/Music/alpha.mp3");
        assertTrue(hidden.exists());
        assertFalse(new File(musicDir, "alpha.mp3").exists());
        assertEquals(hidden.getPath(), dao.queryForAll().get(0).getNewPathUrl());
        assertEquals("audio/mpeg", dao.queryForAll().get(0).getMimeType());
        // Both songs are expected to leave the index in row order, alpha's id 7 before beta's id
        // 6.
        assertEquals(List.of("delete 7", "delete 6"), FakeMedia.log);

        music.onActivityResult(200, Activity.RESULT_OK, null);
        assertEquals(2, list(music, R.id.music_recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void playTappedSongThenNext() throws Exception {
        hideBoth();
        for (HideMusic song : dao.queryForAll()) {
            // Each hidden file is registered with the shadow player as 60000 ms long with no
            // preparation delay, so it can be set as a data source and played.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getNewPathUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        MusicActivity2 music = Robolectric.buildActivity(MusicActivity2.class).setup().get();
        row(music, R.id.music_recycler_view, 0).performClick();
        Intent play = shadowOf(music).getNextStartedActivity();
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class, play).setup().get();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("alpha", ((TextView) player.findViewById(R.id.txtsongName)).getText().toString());
        player.findViewById(R.id.btnNext).performClick();
        assertEquals("beta", ((TextView) player.findViewById(R.id.txtsongName)).getText().toString());
        // Next moves to the second table row, beta, and sets its hidden path as the player's data
        // source.
        assertEquals(DataSource.toDataSource(dao.queryForAll().get(1).getNewPathUrl()), shadowOf(player.mediaPlayer).getDataSource());
    }

    @Test
    public void unhideSelectedSongs() throws Exception {
        hideBoth();
        FakeMedia.log.clear();
        MusicActivity2 music = Robolectric.buildActivity(MusicActivity2.class).setup().get();
        // Select all, then drop alpha: a rebind keeps it dropped, so only beta comes out.
        music.onOptionsItemSelected(new RoboMenuItem(R.id.action_select_all));
        shadowOf(Looper.getMainLooper()).idle();
        row(music, R.id.music_recycler_view, 0).performLongClick();
        list(music, R.id.music_recycler_view).getAdapter().notifyDataSetChanged();
        list(music, R.id.music_recycler_view);
        music.findViewById(R.id.music_done).performClick();
        confirm();
        // Only beta came out, so a single row, alpha's, remains.
        assertEquals(1, dao.countOf());

        music.onOptionsItemSelected(new RoboMenuItem(R.id.action_select_all));
        shadowOf(Looper.getMainLooper()).idle();
        list(music, R.id.music_recycler_view);
        music.findViewById(R.id.music_done).performClick();
        confirm();
        assertTrue(new File(musicDir, "alpha.mp3").exists() && new File(musicDir, "beta.mp3").exists());
        assertEquals(0, dao.countOf());
        // beta was inserted again in the first pass and alpha in the second, so the log keeps that
        // order.
        assertEquals(List.of("insert beta", "insert alpha"), FakeMedia.log);
    }
}
