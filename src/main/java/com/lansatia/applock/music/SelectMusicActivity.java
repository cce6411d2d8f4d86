/*
 * Builds a pick list from the device's audio index and lets the user toggle songs on and off. On
 * done, a background task moves each picked file under a hidden external folder and writes it to
 * the database. deviceSongs is the shared state: loadDeviceSongs fills it once in onCreate, the
 * adapter flips each item's selected flag, and HideMusicTask reads those flags. The database
 * helper is taken lazily inside the task and released in onDestroy, so it is held only once a move
 * has started.
 */
package com.lansatia.applock.music;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MusicAdapter;
import app.splash.MiscUtils;
import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.HideMusic;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists the device's audio files. Tapping a row picks it; the done button moves every picked file
 * into the vault folder, records it as a HideMusic row, removes it from the media index and returns
 * RESULT_OK to MusicActivity2 (request 200).
 */
public class SelectMusicActivity extends FaceDownLockBaseActivity {

    public final ArrayList<HideMusic> deviceSongs = new ArrayList<>();
    public RecyclerView recyclerView;
    public RelativeLayout doneLayout;
    public DatabaseHelper databaseHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_music);
        StorageUtils.setupToolbar(this, getString(R.string.select_music));
        // Songs must be loaded before the adapter and the empty view are set up below, because
        // both read the size of deviceSongs.
        loadDeviceSongs();

        recyclerView = findViewById(R.id.select_music_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SongPickAdapter());
        findViewById(R.id.select_music_empty).setVisibility(deviceSongs.isEmpty() ? View.VISIBLE : View.GONE);

        doneLayout = findViewById(R.id.select_music_done);
        // Stays hidden until the first song is picked; the row click handler in the adapter shows
        // it again.
        doneLayout.setVisibility(View.GONE);
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so a second tap cannot start another task over the same picks
                // while the first one runs.
                doneLayout.setEnabled(false);
                new HideMusicTask().execute();
            }
        });
    }

    /**
     * Reads every audio row of the media index into unsaved HideMusic items; the media id goes
     * into musicId.
     */
    public final void loadDeviceSongs() {
        // The column order fixes the cursor indexes used below: 0 is the id, 1 the title, 2 the
        // display name, 3 the file path, 4 the size, 5 the duration, 6 the album, 7 the artist and
        // 8 the MIME type.
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.MIME_TYPE};
        // Rows come back ordered by title. A null cursor returns early with the list empty, so the
        // empty view shows.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            File file = new File(cursor.getString(3));
            // The parent folder's name is taken from the file path rather than from the index; for
            // example, /sdcard/Music/a.mp3 gives Music.
            HideMusic song = new HideMusic(cursor.getInt(0), cursor.getString(1), cursor.getString(2), file.getPath(), null,
                    cursor.getLong(4), 0L, file.getParentFile().getName(), cursor.getLong(5), cursor.getString(6), cursor.getString(7));
            song.setMimeType(cursor.getString(8));
            deviceSongs.add(song);
        }
        cursor.close();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The helper is only taken once HideMusicTask has run, so it is released only in that
        // case. Setting it to null afterwards keeps it from being released a second time.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * Moves each picked song to "/.Calendar_safekeep/.audio/<source folder>/<name>" (rename, else
     * StorageUtils.moveFile) and records it only when the moved file exists.
     */
    public final class HideMusicTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public final Boolean doInBackground(Void... voids) {
            // Reuses the helper if an earlier run already took it, so the single releaseHelper in
            // onDestroy stays matched with one getHelper.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(SelectMusicActivity.this, DatabaseHelper.class);
            }
            Dao<HideMusic, Integer> hideMusicDao = databaseHelper.getHideMusicDao();
            for (HideMusic song : deviceSongs) {
                File source = new File(song.getOldPathUrl());
                // Skips songs that are not picked, and picked songs whose file no longer exists at
                // the indexed path.
                if (!song.isSelected() || !source.exists()) {
                    continue;
                }
                // Example: a picked /sdcard/Music/a.mp3 goes into the folder
                // StorageUtils.getExternalDir gives for /.Calendar_safekeep/.audio/Music and keeps
                // the name a.mp3.
                File target = new File(StorageUtils.getExternalDir(MiscUtils.newBuilder("/.Calendar_safekeep/.audio")
                        .append(File.separator).append(song.getParentDir()).toString()) + File.separator + source.getName());
                // renameTo returns false when it cannot move the file, for instance across file
                // systems, so StorageUtils.moveFile is the fallback. A failed fallback is only
                // logged, and the exists check below then skips the song.
                if (!source.renameTo(target)) {
                    try {
                        StorageUtils.moveFile(source, target, SelectMusicActivity.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A row is written only when the file is actually at the target, so a song whose
                // move failed gets no row.
                if (target.exists()) {
                    song.setNewPathUrl(target.getPath());
                    song.setMoveDate(new Date().getTime());
                    try {
                        hideMusicDao.create(song);
                    } catch (SQLException e) {
                        e.printStackTrace();
                        // If the row cannot be written, the file is moved back to its old path, by
                        // rename first and then moveFile. The continue skips the index delete, so
                        // the song stays listed in the media index.
                        if (!target.renameTo(source)) {
                            try {
                                StorageUtils.moveFile(target, source, SelectMusicActivity.this);
                            } catch (IOException ioe) {
                                ioe.printStackTrace();
                            }
                        }
                        continue;
                    }
                    // Removes the song from the media index by its id, and only after its row
                    // exists.
                    getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.getMusicId()), null, null);
                }
            }
            // Runs once after the loop, whether or not any song was moved.
            SafeFolderBackupService.startBackup(SelectMusicActivity.this);
            // Always true. onPostExecute ignores the value and reports RESULT_OK even if no file
            // moved.
            return true;
        }

        @Override
        public final void onPostExecute(Boolean result) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * One row per device song: its title, with the check icon while picked.
     */
    public final class SongPickAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
        @Override
        public final MusicAdapter.MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MusicAdapter.MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.song_row_list, parent, false));
        }

        @Override
        public final void onBindViewHolder(final MusicAdapter.MusicViewHolder holder, int position) {
            final HideMusic song = deviceSongs.get(position);
            holder.titleView.setText(song.getTitle());
            holder.checkView.setVisibility(song.isSelected() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the flag on the shared list item itself, which is what HideMusicTask
                    // reads later.
                    song.setSelected(!song.isSelected());
                    holder.checkView.setVisibility(song.isSelected() ? View.VISIBLE : View.GONE);
                    // Rescans the whole list on each tap. The done button shows while at least one
                    // song is picked and hides again when the last one is unpicked.
                    boolean anyPicked = false;
                    for (HideMusic it : deviceSongs) {
                        anyPicked |= it.isSelected();
                    }
                    doneLayout.setVisibility(anyPicked ? View.VISIBLE : View.GONE);
                }
            });
        }

        @Override
        public final int getItemCount() {
            return deviceSongs.size();
        }
    }
}
