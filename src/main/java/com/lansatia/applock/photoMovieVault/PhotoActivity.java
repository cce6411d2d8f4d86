/*
 * Shows the hidden photos or hidden movies of one folder in a grid and moves the ones the user
 * selects back to their original paths. onCreate builds the grid, and loadHiddenItems reads the
 * folder and media type from the intent extras, queries the matching rows and installs a new
 * PhotoGridAdapter; onResume and every finished restore repeat that load. The unlock button opens
 * a confirm dialog whose Yes either starts RestoreFilesTask directly or first asks for a
 * document-tree URI through the system picker. It asks only when no URI is stored and a selected
 * original path lies on secondary storage; onActivityResult then stores the picked URI and starts
 * the task. The lazily opened database helper is shared by the UI thread and the background task
 * and is released in onDestroy.
 */
package com.lansatia.applock.photoMovieVault;

import app.ads.AdHelper;
import app.splash.MiscUtils;
import app.storage.PreferenceStore;
import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;
import photo.gallery.PhotoGridAdapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.HideMovie;
import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import net.yazeed44.imagepicker.ui.SpacesItemDecoration;

public class PhotoActivity extends FaceDownLockBaseActivity {

    public RecyclerView recyclerView;
    public PhotoGridAdapter adapter;
    public ImageView unlockFab;
    /**
     * Rows for the current folder, replaced by each loadHiddenItems call when the image extra is
     * set; stays null when a query fails before any earlier load.
     */
    public ArrayList<HidePhoto> hidePhotos;
    /**
     * Rows for the current folder, replaced by each loadHiddenItems call when the video extra is
     * set.
     */
    public ArrayList<HideMovie> hideMovies;
    public AVLoadingIndicatorView progressBar;
    public RelativeLayout fabLayout;
    /**
     * The unlock confirmation; kept in a field so its own buttons and onPause can dismiss it.
     */
    public AlertDialog confirmDialog;
    /**
     * Holds the granted tree URI under the R.string.uri key; read in onCreate and rewritten after
     * the picker returns.
     */
    public PreferenceStore prefs4;
    public MenuItem selectAllItem, deselectAllItem, searchItem;
    /**
     * Title and body of the unlock confirmation, chosen per media type in loadHiddenItems.
     */
    public String alertMessage, unlockMessage;
    public DatabaseHelper databaseHelper = null;
    /**
     * The most recent write-access dialog; its buttons dismiss it through this field.
     */
    public Dialog accessDialog = null;
    /**
     * Tree URI loaded from preferences; while null, the confirm handler checks selected paths for
     * secondary storage before restoring.
     */
    public Uri selectedTreeUri=null;
    /**
     * Last URI returned by the picker; checked when a later picker result is not OK.
     */
    public Uri pickedUri=null;
    public boolean needWriteAccessForPhotos=false;
    public boolean needWriteAccessForMovies=false;
    /**
     * True from the moment the picker is launched until onActivityResult runs; onUserLeaveHint
     * reads it.
     */
    public boolean awaitingTreeResult=false;

    /**
     * Opens the helper on first use and caches it; RestoreFilesTask also calls this from its
     * worker thread. After onDestroy nulls the field, the next call opens a fresh helper.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(PhotoActivity.this, DatabaseHelper.class);
        }
        return databaseHelper;
    }
    /**
     * The argument is only text placed into the message, such as the secondary storage path. OK
     * launches the document-tree picker with request code 10, which onActivityResult handles;
     * Cancel shows a toast and restores nothing.
     */
    public void showWriteAccessDialog(String context) {
        final Dialog d = new Dialog(this);

        d.setTitle("Write Access Required");
        LayoutInflater li = (LayoutInflater) this.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.access_permission, null);
        d.setContentView(view);

        TextView textView=view.findViewById(R.id.description);
        textView.setText("Please choose the root directory of "+context+" to grant write access to operate");

        ImageView imageView=view.findViewById(R.id.icon);
        imageView.setImageResource(R.drawable.sd_operate_step);

        final Button okbtn = view.findViewById(R.id.okbtn);
        Button cancelbtn = view.findViewById(R.id.cancelbtn);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // accessDialog points at this dialog by the time the button can be pressed,
                // because the field is set below before show().
                if (accessDialog!=null && accessDialog.isShowing()) {
                    accessDialog.dismiss();
                }
                // Set before launching so the pending picker is known to onUserLeaveHint;
                // onActivityResult clears it.
                awaitingTreeResult=true;
                Intent intent;

                try {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    startActivityForResult(intent, 10);
                }
                catch (ActivityNotFoundException e) {
                    intent = null;
                }

            }
        });

        cancelbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (accessDialog!=null&& accessDialog.isShowing()) {
                    accessDialog.dismiss();
                }
                Toast.makeText(PhotoActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        });

        d.create();
        // Replaces any earlier dialog reference, so the button handlers act on the newest dialog.
        accessDialog = d;

        if (!accessDialog.isShowing())
            accessDialog.show();
    }

    /**
     * Reads parent_dir and two boolean extras from the given intent and queries only rows whose
     * parentDir column equals that folder. For example, parent_dir "Camera" with image_file_path
     * true lists hidden photos from "Camera". If both flags are true, the video branch runs last
     * and its adapter wins. If neither is true, the previous adapter is set again.
     */
    public void loadHiddenItems(Intent intent) {

        String parentDir = intent.getStringExtra("parent_dir");
        StorageUtils.setupToolbar(this, parentDir);
        boolean isForImage = intent.getBooleanExtra("image_file_path", false);
        boolean isForVideo = intent.getBooleanExtra("video_file_path", false);

        try {
            if (isForImage) {
                unlockFab.setImageResource(R.drawable.ic_unlock_new);

                try {
                    // On SQLException the field keeps whatever an earlier load put there, so the
                    // grid may show the previous list.
                    hidePhotos = (ArrayList<HidePhoto>) getDatabaseHelper().gethidePhotosDao().queryBuilder().where().eq("parentDir", parentDir).query();
                } catch (java.sql.SQLException e) {
                    e.printStackTrace();
                }
                hidePhotos=hidePhotos;
                getResources().getString(R.string.delete_msg_photo);
                alertMessage=getResources().getString(R.string.alert_for_images);
                getResources().getString(R.string.del_photo);
                unlockMessage=getResources().getString(R.string.unlock_photo);
                // A null list still gets an adapter, backed by an empty list, so the grid is never
                // left without one after a photo load.
                if (hidePhotos!=null) {

                    adapter = new PhotoGridAdapter(PhotoActivity.this, hidePhotos, null, recyclerView);

                } else  {

                    adapter = new PhotoGridAdapter(PhotoActivity.this, new ArrayList<HidePhoto>(), null, recyclerView);

                }
            }
            if (isForVideo) {
                unlockFab.setImageResource(R.drawable.ic_unlock_new);

                getResources().getString(R.string.delete_msg_video);
                getResources().getString(R.string.del_video);
                unlockMessage=getResources().getString(R.string.unlock_video);
                try {
                    // Same filter as the photo query, on the movie table.
                    hideMovies = (ArrayList<HideMovie>) getDatabaseHelper().gethideMoviesDao().queryBuilder().where().eq("parentDir", parentDir).query();
                } catch (java.sql.SQLException e) {
                    e.printStackTrace();
                }
                hideMovies=hideMovies;
                alertMessage=getResources().getString(R.string.alert_for_videos);
                if (hideMovies!=null) {

                    // The adapter takes photos and movies as separate arguments; the unused one is
                    // passed as null.
                    adapter = new PhotoGridAdapter(PhotoActivity.this, null, hideMovies, recyclerView);

                } else {

                    adapter = new PhotoGridAdapter(PhotoActivity.this, null, new ArrayList<HideMovie>(), recyclerView);

                }
            }
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Results with codes 5550 and 1250 reload from the intent they return and leave the screen
        // when that media list turned out empty. A back press after state loss throws
        // IllegalStateException, which is dropped.
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 5550) {
            if (resultCode == RESULT_OK) {
                loadHiddenItems(intent);
                if (hideMovies.size() == 0) {
                    try {
                        if (!isFinishing())
                            onBackPressed();
                    } catch (IllegalStateException e) {

                    }
                }
            }
        } else if (requestCode == 1250) {
            if (resultCode == RESULT_OK) {
                loadHiddenItems(intent);
                if (hidePhotos.size() == 0) {
                    try {
                        if (!isFinishing())
                            onBackPressed();
                    } catch (IllegalStateException e) {

                    }
                }
            }
        }
        // Result of the document-tree picker opened by the write access dialog
        if (requestCode==10 && intent!=null) {
            if (resultCode==RESULT_OK) {
                pickedUri = intent.getData();
                if (pickedUri !=null) {
                    prefs4.putUri(pickedUri.toString()).commit();
                }
            }

            // A failed or cancelled pick after an earlier successful one writes the URI that was
            // loaded before back into preferences.
            if (resultCode!=RESULT_OK && pickedUri!=null) {
                prefs4.putUri(selectedTreeUri.toString()).commit();
            }

            // Re-read from preferences so the value used by the task matches what was just stored.
            selectedTreeUri = Uri.parse(prefs4.getString2(R.string.uri));
           // The restore starts for every picker result, OK or not.
           new RestoreFilesTask().execute();

        }
        // Cleared for every request code, not only for the picker result.
        awaitingTreeResult = false;
    }


    @Override
    public void onBackPressed() {
        // super finishes the activity; the spinner is then hidden and dropped, and later code
        // checks the field for null.
        super.onBackPressed();
        if (progressBar!=null && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
            progressBar=null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        getIntent().getBooleanExtra("datatrash", false);
        prefs4 = new PreferenceStore(PhotoActivity.this);
        // A tree URI granted on an earlier visit is reused, so the picker is not shown again.
        String uriString=prefs4.getString2(R.string.uri);
        if (uriString!=null) {
            selectedTreeUri = Uri.parse(uriString);
        }
        recyclerView = findViewById(R.id.recycler_photo_view);
        unlockFab = findViewById(R.id.fabdone);
        fabLayout = findViewById(R.id.rel_fabone);
        progressBar= (AVLoadingIndicatorView)findViewById(R.id.progressBar);
        fabLayout.setVisibility(View.GONE);
        unlockFab.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.num_columns_images));
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        int mSpacing = getResources().getDimensionPixelSize(R.dimen.image_spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(mSpacing));
        unlockFab.setImageResource(R.drawable.ic_unlock_new);

        if (getIntent().getExtras() != null) {
            loadHiddenItems(getIntent());
        }

        // Each tap builds a new confirmation dialog with the type-specific texts set by
        // loadHiddenItems.
        unlockFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PhotoActivity.this);
                final View dialoglayout = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
                builder.setView(dialoglayout);
                TextView textTitle = dialoglayout.findViewById(R.id.text_title);

                TextView textOk = dialoglayout.findViewById(R.id.text_ok);
                TextView textClose = dialoglayout.findViewById(R.id.text_close);
                TextView textMessage = dialoglayout.findViewById(R.id.text_data);

                textOk.setText(getResources().getString(R.string.yes_d));
                textClose.setText(getResources().getString(R.string.no_d));
                textTitle.setText(unlockMessage);
                textMessage.setText(alertMessage);
                textOk.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // With no stored tree URI, the selection is checked first. Photos take
                        // precedence over movies, matching RestoreFilesTask. For example, one
                        // selected photo whose old path is on secondary storage sets the flag, and
                        // the access dialog is shown instead of starting the restore.
                        if (selectedTreeUri==null) {
                            if (adapter.selectedPhotos.size() > 0) {
                            // Reset on every confirmation so a result from an earlier run cannot
                            // force the dialog.
                            needWriteAccessForPhotos=false;
                            for (HidePhoto photo:adapter.selectedPhotos) {
                                File oldFile=new File(photo.getOldPathUrl());
                                if (StorageUtils.isOnSecondaryStorage(oldFile)) {
                                    needWriteAccessForPhotos=true;
                                }
                            }
                            if (needWriteAccessForPhotos) {
                                showWriteAccessDialog(StorageUtils.getSecondaryStoragePath());
                            } else {
                                new RestoreFilesTask().execute();
                            }
                                fabLayout.setVisibility(View.VISIBLE);
                                unlockFab.setVisibility(View.VISIBLE);

                        }
                        else if (adapter.selectedMovies.size() > 0) {
                            needWriteAccessForMovies=false;
                            for (HideMovie movies:adapter.selectedMovies) {
                                File oldFile=new File(movies.getOldPathUrl());
                                if (StorageUtils.isOnSecondaryStorage(oldFile)) {
                                    needWriteAccessForMovies=true;
                                }
                            }
                            if (needWriteAccessForMovies) {
                                showWriteAccessDialog(StorageUtils.getSecondaryStoragePath());
                                StorageUtils.getSecondaryStoragePath();
                            } else {
                                new RestoreFilesTask().execute();
                            }
                        }
                            // Runs whenever no tree URI is stored, even when nothing was selected
                            // and no restore started.
                            fabLayout.setVisibility(View.VISIBLE);
                            unlockFab.setVisibility(View.VISIBLE);

                        }
                        else {
                            // A stored tree URI skips the storage check and starts the restore at
                            // once.
                            new RestoreFilesTask().execute();
                        }

                    }
                });

                textClose.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });

                confirmDialog = builder.create();
                // Not cancelable, so only Yes or No closes it; onPause also dismisses it.
                confirmDialog.setCancelable(false);
                MiscUtils.setWindowColor(0, confirmDialog.getWindow());
                confirmDialog.getWindow().setGravity(Gravity.CENTER);
                confirmDialog.show();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Search is always hidden on this screen. The select and deselect items are kept so
        // onOptionsItemSelected can compare against them.
        getMenuInflater().inflate(R.menu.search_info_menu, menu);
        deselectAllItem = menu.findItem(R.id.action_deselect_all);
        selectAllItem = menu.findItem(R.id.action_select_all);
        searchItem=menu.findItem(R.id.listsearch);
        searchItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Moves each selected file from its hidden path back to its original path. It then deletes the
     * database row and adds the file back to the media store; the lists and the grid are reloaded
     * from the database at the end. Photos are handled when any are selected, and movies only when
     * no photos are selected.
     */
    public class RestoreFilesTask extends AsyncTask<Void, Void, Boolean> {
        // The adapter whose selection was confirmed, even if a resume builds a new one meanwhile.
        final PhotoGridAdapter adapter = PhotoActivity.this.adapter;

        @Override
        public void onPreExecute() {
            // Skipped while finishing, so the spinner is not shown on a screen that is closing.
            if (!isFinishing())
                progressBar.setVisibility(View.VISIBLE);

        }


        /**
         * Photos are restored when any are selected; otherwise movies are. Each item tries a plain
         * rename first and falls back to StorageUtils.moveFile when rename fails, for example
         * across volumes. The row is deleted and the media store entry added once the file is
         * back. Items whose hidden file is already gone only lose their row. Always returns true.
         */
        @Override
        public Boolean doInBackground(Void... voids) {
            // Iterates the adapter's live selection; a concurrent change from the UI ends the loop
            // through the catch below, leaving later items untouched.
            if (adapter.selectedPhotos.size() > 0) {
                Iterator<HidePhoto> iterator = adapter.selectedPhotos.iterator();
                try {
                    while (iterator.hasNext()) {
                        HidePhoto photo = iterator.next();
                        File photoFile = new File(photo.getNewPathUrl());
                        if (photoFile.exists()) {
                            File nf = new File(photo.getOldPathUrl());
                            if (photoFile.renameTo(nf)) {
                                try {
                                    Dao<HidePhoto, Integer> photoDao = getDatabaseHelper().gethidePhotosDao();
                                    // Skipped when the activity is finishing, so the file is moved
                                    // back while its row stays.
                                    if (!isFinishing()) {
                                        photoDao.deleteById(photo.imageId);
                                    }

                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                StorageUtils.insertPhotoToMediaStore(photo, PhotoActivity.this);
                            } else {
                                try {
                                    StorageUtils.moveFile(photoFile, nf ,PhotoActivity.this);
                                    // Row deletion and media store insertion depend on the moved
                                    // file existing at the original path.
                                    if (nf.exists()) {
                                        Dao<HidePhoto, Integer> photoDao = getDatabaseHelper().gethidePhotosDao();
                                        photoDao.deleteById(photo.imageId);
                                        StorageUtils.insertPhotoToMediaStore(photo, PhotoActivity.this);
                                    }
                                } catch (IOException | SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // The hidden copy no longer exists, so only the database row is
                            // removed.
                            try {
                                Dao<HidePhoto, Integer> photoDao = getDatabaseHelper().gethidePhotosDao();
                                if (!isFinishing()) {
                                    photoDao.deleteById(photo.imageId);
                                }

                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (ConcurrentModificationException e) {
                    e.printStackTrace();
                }
            } else if (adapter.selectedMovies.size() > 0) {
                Iterator<HideMovie> iterator = adapter.selectedMovies.iterator();
                try {
                    while (iterator.hasNext()) {
                        HideMovie movie = iterator.next();
                        File movieFile = new File(movie.getNewPathUrl());
                        if (movieFile.exists()) {
                            File nf = new File(movie.getOldPathUrl());
                            // Same rename-then-move order as the photo loop.
                            if (movieFile.renameTo(nf)) {
                                try {
                                    Dao<HideMovie, Integer> movieDao = getDatabaseHelper().gethideMoviesDao();
                                    if (!isFinishing()) {
                                        movieDao.deleteById(movie.videoId);
                                    }

                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                StorageUtils.insertMovieToMediaStore(movie, PhotoActivity.this);
                            } else {
                                try {
                                    StorageUtils.moveFile(movieFile, nf, PhotoActivity.this);
                                    if (nf.exists()) {
                                        Dao<HideMovie, Integer> movieDao = getDatabaseHelper().gethideMoviesDao();
                                        if (!isFinishing()) {
                                            movieDao.deleteById(movie.videoId);
                                        }

                                    }
                                    // Runs whenever moveFile returns without an exception,
                                    // independent of the existence check above.
                                    StorageUtils.insertMovieToMediaStore(movie, PhotoActivity.this);
                                } catch (IOException | SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                Dao<HideMovie, Integer> movieDao = getDatabaseHelper().gethideMoviesDao();
                                    // Unlike the photo loop, this delete is not conditioned on
                                    // isFinishing.
                                    movieDao.deleteById(movie.videoId);

                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (ConcurrentModificationException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onProgressUpdate(Void... values) {

        }

        @Override
        public void onPostExecute(Boolean isForPhoto) {

            // The null check covers the case where onBackPressed or onDestroy dropped the spinner
            // while the task ran.
            if (progressBar!=null && progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }
            // Reloads using the activity's own intent, so the restored items drop out of the grid.
            loadHiddenItems(getIntent());
            // An empty folder after the restore leaves the screen; a list left null by its load is
            // not treated as empty.
            if (hidePhotos!=null && hidePhotos.size() == 0) {
                try {
                    if (!isFinishing())
                        onBackPressed();
                } catch (IllegalStateException e) {

                }
            }
            if (hideMovies!=null && hideMovies.size() == 0) {
                try {
                    if (!isFinishing())
                        onBackPressed();
                } catch (IllegalStateException e) {

                }
            }


        }
    }

    @Override
    public void onResume() {
        // Shows the banner in fl_ads with its placeholder text, then reloads the list so changes
        // made while the screen was paused show up.
        super.onResume();
        FrameLayout flAds = findViewById(R.id.fl_ads);
        TextView textPlaceHolder = findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(this, flAds, textPlaceHolder));
        if (getIntent().getExtras() != null) {
            loadHiddenItems(getIntent());
        }
    }

    @Override
    public void onDestroy() {
        // The backup service is started before the helper is released.
        SafeFolderBackupService.startBackup(PhotoActivity.this);

        if (databaseHelper != null) {

            // Released only if getDatabaseHelper opened it, pairing one release with the one
            // cached getHelper call.
            OpenHelperManager.releaseHelper();

            databaseHelper = null;

        }

        if (progressBar!=null && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
            progressBar=null;
        }

        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        searchItem.setVisible(false);
        if (adapter != null) {
            // An empty grid offers only Select all.
            if (adapter.getItemCount() == 0) {
                selectAllItem.setVisible(true);
                deselectAllItem.setVisible(false);
                searchItem.setVisible(false);
                unlockFab.setImageResource(R.drawable.ic_unlock_new);
            } else {

                if (adapter.selectedPhotos.size() != 0 && adapter.selectedPhotos != null && hidePhotos.size() != 0 && hidePhotos != null && adapter.selectedPhotos.size() == hidePhotos.size()) {
                    adapter.selectionMode = true;
                    adapter.allSelected = true;
                    adapter.useActivityControls = true;

                    selectAllItem.setVisible(false);
                    deselectAllItem.setVisible(true);
                    searchItem.setVisible(false);
                } else if (adapter.selectedPhotos.size() != 0 && adapter.selectedPhotos != null && hidePhotos.size() != 0 && hidePhotos != null && adapter.selectedPhotos.size() <= hidePhotos.size()) {
                    adapter.selectionMode = true;
                    adapter.allSelected = true;
                    adapter.useActivityControls = true;

                    selectAllItem.setVisible(true);
                    deselectAllItem.setVisible(true);
                    searchItem.setVisible(false);

                } else if (adapter.selectedPhotos.size() != 0 && adapter.selectedPhotos != null && hidePhotos.size() != 0 && hidePhotos != null && adapter.selectedPhotos.size() == 0) {
                    adapter.selectionMode = false;
                    adapter.allSelected = false;
                    adapter.useActivityControls = false;
                    selectAllItem.setVisible(true);
                    deselectAllItem.setVisible(false);
                    searchItem.setVisible(false);

                } else if(adapter.selectedMovies.size() != 0 && adapter.selectedMovies != null && hideMovies.size() != 0 && hideMovies != null && adapter.selectedMovies.size() == hideMovies.size()){
                    adapter.selectionMode = true;
                    adapter.allSelected = true;
                    adapter.useActivityControls = true;

                    selectAllItem.setVisible(false);
                    deselectAllItem.setVisible(true);
                    searchItem.setVisible(false);
                }else if (adapter.selectedMovies.size() != 0 && adapter.selectedMovies != null && hideMovies.size() != 0 && hideMovies != null && adapter.selectedMovies.size() <= hideMovies.size()) {
                    adapter.selectionMode = true;
                    adapter.allSelected = true;
                    adapter.useActivityControls = true;

                    selectAllItem.setVisible(true);
                    deselectAllItem.setVisible(true);
                    searchItem.setVisible(false);

                }else if (adapter.selectedMovies.size() != 0 && adapter.selectedMovies != null && hideMovies.size() != 0 && hideMovies != null && adapter.selectedMovies.size() == 0) {
                    adapter.selectionMode = false;
                    adapter.allSelected = false;
                    adapter.useActivityControls = false;
                    selectAllItem.setVisible(true);
                    deselectAllItem.setVisible(false);
                    searchItem.setVisible(false);

                } else {
                    selectAllItem.setVisible(true);
                    deselectAllItem.setVisible(false);
                    searchItem.setVisible(false);

                }
            }
        }


        // Home closes the screen without setting a result.
        if (id == android.R.id.home) {

            finish();

            return true;

        } else if (item == selectAllItem) {
            // Turns on selection mode for all items. When a holder has been bound, it is marked
            // unselected and passed with adapter.position to toggleSelection, and the action
            // buttons are refreshed before the grid redraws.
            adapter.selectionMode = true;
            adapter.allSelected = true;
            if (adapter.allSelected) {
                if (adapter.lastBoundHolder!=null) {
                    adapter.lastBoundHolder.selected = false;

                    adapter.toggleSelection(adapter.lastBoundHolder, adapter.position);

                    adapter.updateActionButtons();
                }
            }
            adapter.notifyDataSetChanged();
        } else if (item == deselectAllItem) {
            // Clears both selection lists, since the adapter may hold either kind, and redraws the
            // grid.
            adapter.selectionMode = false;
            adapter.allSelected = false;
            adapter.selectedMovies.clear();
            adapter.selectedPhotos.clear();
            adapter.notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Hides the confirmation and the spinner but keeps the spinner reference, unlike
        // onBackPressed and onDestroy.
        StorageUtils.dismissDialog(confirmDialog);
        if (progressBar!=null && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        super.onPause();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving while the document-tree picker is pending does not replace the result with
        // RESULT_CANCELED.
        if (!awaitingTreeResult) {
            setResult(RESULT_CANCELED);
        }
    }


}
