/*
 * Lists the audio files the app has hidden, read from the HideMusic table, in a RecyclerView, and
 * lets the user hide more files or restore selected ones. The add button opens SelectMusicActivity
 * with request code 200, and a successful result reloads the list from the database. The unlock
 * button asks for confirmation, then RestoreMusicTask works in the background. For each selected
 * song it moves the file from its new path back to its old path, deletes the database row and
 * registers the file with MediaStore, then reloads the list. The DatabaseHelper is acquired lazily
 * and released in onDestroy. hiddenMusicList is shared state that the reload, the result handler,
 * the unlock dialog and the task all replace.
 */
package com.lansatia.applock.music;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.ads.AdCallback;
import app.ads.AdHelper;

import app.adapter.AdapterRefreshRunnable;
import app.adapter.MusicAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.internal.view.SupportMenu;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.HideMusic;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

import applock.ui.FaceDownLockBaseActivity;

public class MusicActivity2 extends FaceDownLockBaseActivity {

    public TextView emptyTextView;
    public RecyclerView recyclerView;
    public MusicAdapter musicAdapter;
    public RelativeLayout fabLayout;
    public RelativeLayout unlockAllLayout;
    /**
     * selectedUri is read from preferences in onCreate and again after request 9. pickedUri keeps
     * the URI returned by the latest pick.
     */
    public Uri selectedUri = null, pickedUri = null;
    /**
     * getDatabaseHelper creates this on first use. While it is non-null, the helper reference is
     * held and onDestroy must release it.
     */
    public DatabaseHelper databaseHelper = null;
    public PreferenceStore preferences;
    /**
     * This list is replaced by new query results rather than edited in place. An adapter keeps the
     * reference it was given, which is why callers reassign the adapter's songs after a reload.
     */
    public ArrayList<HideMusic> hiddenMusicList = new ArrayList<>();



    /**
     * Caches the helper so it is obtained from OpenHelperManager only once per activity. The
     * single releaseHelper call in onDestroy is paired with that one acquisition.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Adds a MediaStore audio row that points at the restored file's old path, so the file is
     * indexed again after leaving hidden storage. The new row's id is stored in the HideMusic
     * object's musicId.
     */
    public void insertIntoMediaStore(final HideMusic hiddenMusic) {
        ContentResolver resolver = this.getContentResolver();
        final File file = new File(hiddenMusic.getOldPathUrl());
        ContentValues values = new ContentValues();

        // The title is the display name without its last extension. For example, "song.mp3" gives
        // "song" and "a.b.mp3" gives "a.b"; "track" has no dot, so lastIndexOf returns -1 and the
        // whole name is kept.
        int dotIndex = hiddenMusic.getDisplayName().lastIndexOf(".");
        values.put(MediaStore.Audio.AudioColumns.TITLE, dotIndex >= 0 ? hiddenMusic.getDisplayName().substring(0, dotIndex) : hiddenMusic.getDisplayName());
        values.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, hiddenMusic.getDisplayName());
        values.put(MediaStore.Audio.AudioColumns.DATA, hiddenMusic.getOldPathUrl());
        // MediaStore expects DATE_MODIFIED in seconds, while lastModified returns milliseconds.
        // For example, 1700000000500 ms becomes 1700000000. A missing file gives 0 for both this
        // and the size.
        values.put(MediaStore.Audio.AudioColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.Audio.AudioColumns.SIZE, file.length());
        values.put(MediaStore.Audio.AudioColumns.MIME_TYPE, hiddenMusic.getMimeType());

        // When the insert returns null, musicId keeps whatever value it had before.
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            hiddenMusic.setMusicId((int) ContentUris.parseId(uri));
        }

    }

    /**
     * Reads every HideMusic row; if the query throws, the previous list is kept. runOnUiThread
     * makes the empty-or-list visibility switch happen on the main thread whichever thread calls
     * this, and it runs at once when the caller is already there. Every call builds a new adapter,
     * so the old adapter's selection and select mode are dropped.
     */
    public void reloadHiddenMusic() {
        try {
            this.hiddenMusicList = (ArrayList<HideMusic>) this.getDatabaseHelper().getHideMusicDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MusicActivity2.this.hiddenMusicList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyTextView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.VISIBLE);
                    String text = "There is no audio in Audio List.";
                    emptyTextView.setText(text);
                }
            }
        });
        this.musicAdapter = new MusicAdapter(this, hiddenMusicList, recyclerView);
        this.recyclerView.setAdapter(this.musicAdapter);
        this.musicAdapter.updateViewVisibility();

    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 200 && i2 == RESULT_OK) {
            // Once reloadHiddenMusic returns, musicAdapter is the newly built adapter. Its songs
            // are pointed at the fresh list and a redraw is posted to the UI thread.
            if (musicAdapter != null) {
                reloadHiddenMusic();
                MusicAdapter adapter = musicAdapter;
                adapter.songs = hiddenMusicList;
                ((Activity) adapter.context).runOnUiThread(new AdapterRefreshRunnable(adapter));
            } else {
                // With no adapter yet, the list is queried here, then reloadHiddenMusic queries
                // again and installs an adapter. A non-empty result then installs one more adapter
                // over it.
                try {
                    hiddenMusicList = (ArrayList<HideMusic>) this.getDatabaseHelper().getHideMusicDao().queryForAll();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                reloadHiddenMusic();
                if (hiddenMusicList != null && hiddenMusicList.size() > 0) {
                    musicAdapter = new MusicAdapter(this, hiddenMusicList, recyclerView);
                    recyclerView.setAdapter(musicAdapter);
                }
            }
        }

        // Request 9 returns a picked URI. The result is handled only when an Intent came back.
        if (i == 9) {
            if (intent != null) {
                if (i2 == Activity.RESULT_OK) {
                    Uri data = intent.getData();
                    pickedUri = data;
                    if (data != null) {
                        PreferenceStore prefs = preferences;
                        String value = data.toString();
                        // The store keeps a single editor, creating it on first use and reusing it
                        // for later writes. commit writes synchronously.
                        if (prefs.editor == null) {
                            prefs.editor = prefs.preferences.edit();
                        }
                        SharedPreferences.Editor editor = prefs.editor;
                        editor.putString(prefs.context.getString(R.string.uri), value);
                        editor.commit();
                    }

                }

                // If the pick was not OK but an earlier pick exists, the current selectedUri
                // string is written back under the same preference key.
                if (i2 != Activity.RESULT_OK) {
                    if (pickedUri != null) {
                        PreferenceStore prefs = preferences;
                        String value = selectedUri.toString();
                        if (prefs.editor == null) {
                            prefs.editor = prefs.preferences.edit();
                        }
                        SharedPreferences.Editor editor = prefs.editor;
                        editor.putString(prefs.context.getString(R.string.uri), value);
                        editor.commit();
                    }
                }
                // In every case selectedUri is re-read from preferences and a restore task starts,
                // working on whatever musicAdapter.selectedSongs holds.
                selectedUri = Uri.parse(preferences.getString(R.string.uri));
                new RestoreMusicTask().execute();
            }
        }

    }

    /**
     * Back does not call the default handler here; it shows the loading dialog and passes
     * navigation to AdHelper.
     */
    @Override
    public void onBackPressed() {
        StorageUtils.showLoadingDialog(this);
        AdHelper.showInterstitialAndNavigate(this, null, false, true);
    }

    /**
     * setContentView must run before the findViewById calls. The layout manager must be set before
     * reloadHiddenMusic attaches an adapter.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_music);
        StorageUtils.setupToolbar(this, getString(R.string.audio));
        this.preferences = new PreferenceStore(this);
        String a = this.preferences.getString(R.string.uri);
        // selectedUri stays null when no URI has been saved yet.
        this.selectedUri = a != null ? Uri.parse(a) : null;

        this.emptyTextView = findViewById(R.id.music_empty);
        this.fabLayout = findViewById(R.id.music_fab);
        this.unlockAllLayout = findViewById(R.id.music_done);

        this.recyclerView = findViewById(R.id.music_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // reloadHiddenMusic always creates musicAdapter, so the unlock and menu handlers can use
        // it. A non-empty list then gets a second adapter attached here.
        reloadHiddenMusic();
        if (hiddenMusicList != null && hiddenMusicList.size() > 0) {
            musicAdapter = new MusicAdapter(this, hiddenMusicList, recyclerView);
            recyclerView.setAdapter(musicAdapter);
        }
        // Both branches start SelectMusicActivity with request code 200, so its result triggers a
        // reload. When the network is available, the start is delayed until the interstitial
        // callback completes.
        this.fabLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (StorageUtils.isNetworkAvailable(MusicActivity2.this)) {
                    StorageUtils.showLoadingDialog(MusicActivity2.this);
                    final Intent intent = new Intent(MusicActivity2.this, SelectMusicActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    AdHelper.showPlusInterstitial(MusicActivity2.this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivityForResult(intent, 200);
                        }
                    });
                } else {
                    Intent intent = new Intent(MusicActivity2.this, SelectMusicActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivityForResult(intent, 200);
                }


            }
        });

        // The dialog cannot be cancelled, so the user must pick yes or no. Yes copies the current
        // selection into hiddenMusicList and starts a restore only when at least one song is
        // selected.
        this.unlockAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MusicActivity2.this,R.style.MyDialogTheme);
                builder.setTitle(R.string.unlock_audio);
                builder.setMessage(R.string.move_songs_warning);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.yes_d, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (musicAdapter.selectedSongs.size() > 0){
                            hiddenMusicList = new ArrayList<>(musicAdapter.selectedSongs);
                            new RestoreMusicTask().execute();
                        }
                    }
                });
                builder.setNegativeButton(R.string.no_d,new DismissDialogListener());
                builder.create().show();
            }
        });
    }

    /**
     * The variable names are swapped: unSelectAll holds the select-all item and selectAll holds
     * the deselect-all item. With an empty adapter, both items are hidden. With 2 of 5 selected,
     * both are shown; with 5 of 5, only deselect-all is shown; with none selected, only select-all
     * is shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.music_info_menu, menu);
        // AppCompat menus enable group dividers through SupportMenu. Platform menus have this
        // method only from API 28 onward.
        if (menu instanceof SupportMenu) {
            ((SupportMenu) menu).setGroupDividerEnabled(true);
        } else if (Build.VERSION.SDK_INT >= 28) {
            menu.setGroupDividerEnabled(true);
        }
        MenuItem unSelectAll = menu.findItem(R.id.action_select_all);
        MenuItem selectAll = menu.findItem(R.id.action_deselect_all);


        if (musicAdapter != null && musicAdapter.getItemCount() == 0) {
            selectAll.setVisible(false);
            unSelectAll.setVisible(false);
        } else {
            try {
                if (musicAdapter != null && musicAdapter.selectedSongs.size() > 0) {
                    unSelectAll.setVisible(false);
                    selectAll.setVisible(true);
                    if (musicAdapter.getItemCount() != musicAdapter.selectedSongs.size()) {
                        unSelectAll.setVisible(true);
                    } else {
                        unSelectAll.setVisible(false);
                    }
                } else {
                    unSelectAll.setVisible(true);
                    selectAll.setVisible(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Deselect-all and select-all flip selectMode and redraw the full list on the UI
            // thread; deselect-all also empties the selection.
            case R.id.action_deselect_all:
                musicAdapter.selectMode = false;
                musicAdapter.selectedSongs.clear();
                musicAdapter.songs = hiddenMusicList;
                ((Activity) musicAdapter.context).runOnUiThread(new AdapterRefreshRunnable(musicAdapter));
                break;
            case R.id.action_select_all:
                musicAdapter.selectMode = true;
                musicAdapter.songs = hiddenMusicList;
                ((Activity) musicAdapter.context).runOnUiThread(new AdapterRefreshRunnable(musicAdapter));
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onPause() {
        Boolean enabled = StorageUtils.enabled;
        MusicAdapter musicAdapter = this.musicAdapter;
        if (musicAdapter != null) {
            musicAdapter.getClass();
        }
        super.onPause();
    }

    /**
     * A fresh banner slot is built on every resume, using the ad frame and the placeholder text
     * view.
     */
    public void onResume() {
        super.onResume();


        FrameLayout frameLayout = findViewById(R.id.fl_ads);
        TextView tvPlaceholder = findViewById(R.id.tv_placeholder);

        BannerSlot bannerSlot = new BannerSlot(this, frameLayout, tvPlaceholder);
        AdHelper.showBannerAd(bannerSlot);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the field to null after release means a later getDatabaseHelper call acquires a
        // new helper instead of using the released one.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }


    /**
     * doInBackground moves the files and edits the database off the main thread. onPostExecute
     * runs on the main thread afterwards to clear the selection and rebuild the list.
     */
    public final class RestoreMusicTask extends AsyncTask<Void, Void, Boolean> {
        public void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            // The selection is cleared first. The new adapter created by reloadHiddenMusic also
            // starts with no selection.
            musicAdapter.selectedSongs.clear();
            try {
                hiddenMusicList = (ArrayList<HideMusic>) getDatabaseHelper().getHideMusicDao().queryBuilder().query();
                reloadHiddenMusic();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        public void onPreExecute() {
            super.onPreExecute();
            MusicActivity2.this.isFinishing();
        }

        /**
         * Each selected song whose hidden file exists is moved back to its old path, its row is
         * deleted by id, and it is registered with MediaStore. A song whose hidden file is missing
         * only has its row deleted.
         */
        public Boolean doInBackground(Void... voidArr) {
            if (musicAdapter.selectedSongs.size() > 0) {
                for (HideMusic it : musicAdapter.selectedSongs) {

                    final File file = new File(it.getNewPathUrl());
                    if (file.exists()) {
                        File file2 = new File(it.getOldPathUrl());
                        // renameTo is a quick move within one filesystem and returns false when it
                        // cannot rename, for example across volumes. In that case the copy-based
                        // StorageUtils.moveFile is tried instead.
                        if (file.renameTo(file2)) {

                            try {
                                Dao hideMusicDao = getDatabaseHelper().getHideMusicDao();
                                hiddenMusicList = (ArrayList<HideMusic>) hideMusicDao.queryForAll();
                                hideMusicDao.deleteById(it.getId());
                                hiddenMusicList.remove(it);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            insertIntoMediaStore(it);
                        } else {
                            try {
                                StorageUtils.moveFile(file, file2, MusicActivity2.this);

                                Dao hideMusicDao = getDatabaseHelper().getHideMusicDao();
                                hiddenMusicList = (ArrayList<HideMusic>) hideMusicDao.queryForAll();
                                hideMusicDao.deleteById(it.getId());
                                hiddenMusicList.remove(it);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // When the move fails, continue skips the row deletion and the
                                // MediaStore insert, so the song stays hidden and stays listed.
                                continue;
                            } catch (SQLException e) {
                                // After a database error the file has already moved, so execution
                                // still falls through to the MediaStore insert.
                                e.printStackTrace();
                            }
                            insertIntoMediaStore(it);
                        }
                    }
                    else {
                        // The hidden file no longer exists, so only the row is removed; this stops
                        // the missing file from showing in the list.
                        try {
                            getDatabaseHelper().getHideMusicDao().deleteById(it.getId());
                            hiddenMusicList.remove(it);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The result is always true; onPostExecute does not branch on it.
            return true;
        }
    }


}
