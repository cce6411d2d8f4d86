/*
 * Shows the vault's hidden photos or hidden videos as a two-column grid with one entry per parent
 * folder, and hides newly picked media; the isMovieTypeMedia intent extra chooses which kind. A
 * fab opens the picker, after an interstitial ad when the network is up, and onPickedSuccessfully
 * keeps the picks in pickedEntries and asks for confirmation. If no document-tree URI is saved and
 * the picked kind has files on secondary storage, a dialog first asks for a tree grant (request
 * 0x0B), and onActivityResult then starts MoveMediaTask; otherwise the task starts at once. The
 * task moves each file into a hidden folder, records it through the ORMLite DAOs and removes its
 * MediaStore rows, then loadItems rebuilds the grid.
 */
package com.lansatia.applock.photoMovieVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDiskIOException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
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

import app.ads.AdCallback;
import app.ads.AdHelper;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.HideMovie;
import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.wang.avi.AVLoadingIndicatorView;

import photo.gallery.MediaAdapter;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.splash.MiscUtils;

/**
 * Implements Picker.PickListener so the picker reports its result back through
 * onPickedSuccessfully or onCancel.
 */
public class PhotoVideoActivity extends FaceDownLockBaseActivity implements Picker.PickListener {
    /**
     * Set once in onCreate; it picks the DAO, the picker's enabled media kind, the toolbar title
     * and the dialog texts.
     */
    public boolean isMovieType;
    public RelativeLayout fab;
    public RelativeLayout hideFromGalleryFab;
    /**
     * True from the moment the write-access dialog's OK button is pressed until onActivityResult
     * runs; while true, onUserLeaveHint skips the base activity's handling because the system tree
     * picker is taking the foreground.
     */
    public boolean pendingTreeRequest = false;
    /**
     * Set when any picked photo is on secondary storage. It is reset at the start of each pick's
     * check.
     */
    public boolean photoMoved = false;
    /**
     * Set when any picked video is on secondary storage. Like photoMoved, it is reset for each pick.
     */
    public boolean videoMoved = false;
    /**
     * The dialog last built by showWriteAccessDialog, kept so its own buttons can dismiss it.
     */
    public Dialog accessDialog = null;
    /**
     * Tree URI read from the preference stored under R.string.uri; null means no grant is saved,
     * which is what makes onPickedSuccessfully check for files on secondary storage.
     */
    public Uri rootUri = null;
    /**
     * The tree URI returned by the most recent successful document-tree pick.
     */
    public Uri selectedUri = null;
    /**
     * Body and title of the confirmation dialog; onCreate fills both from string resources that
     * match the media kind.
     */
    public String alertMessage;
    public String lockMessage;
    public TextView emptyView;
    public AVLoadingIndicatorView progressIndicator;
    public RecyclerView recyclerView;
    public ArrayList<HidePhoto> hidePhotos;
    public ArrayList<HideMovie> hideMovies;
    public DatabaseHelper dbHelper = null;
    /**
     * The entries from the latest pick, read by the confirmation handler and by MoveMediaTask;
     * each new pick replaces the list.
     */
    public ArrayList<ImageEntry> pickedEntries;

    @Override
    public final void onPause() {
        super.onPause();
    }


    /**
     * Removes the image's MediaStore row by its _ID and then any thumbnail rows whose IMAGE_ID
     * matches, so gallery apps stop listing the moved file. An SQLiteDiskIOException from either
     * delete is caught and dropped, so a failure in the first delete also skips the thumbnail
     * delete.
     */
    public static void deleteImageFromMediaStore(ImageEntry imageEntry, PhotoVideoActivity activity) {
        try {
            ContentResolver cr = activity.getContentResolver();

            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String selection = MediaStore.Images.Media._ID + " = ?";
            String[] selectionArgs = new String[]{String.valueOf(imageEntry.imageId)};
            cr.delete(uri, selection, selectionArgs);

            uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Thumbnails.IMAGE_ID + " = ?";
            selectionArgs = new String[]{String.valueOf(String.valueOf(imageEntry.imageId))};
            cr.delete(uri, selection, selectionArgs);


        } catch (SQLiteDiskIOException diskIOException) {
        }
    }

    /**
     * Video counterpart of deleteImageFromMediaStore: deletes the row by _ID and then the
     * thumbnails by VIDEO_ID; unlike the image version, it catches no exception.
     */
    public static void deleteVideoFromMediaStore(ImageEntry imageEntry, PhotoVideoActivity activity) {
        ContentResolver cr = activity.getContentResolver();

        String whereClause = MediaStore.Video.Media._ID + " = ?";
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] selectionArgs = new String[]{String.valueOf(imageEntry.imageId)};
        cr.delete(uri, whereClause, selectionArgs);

        whereClause = MediaStore.Video.Thumbnails.VIDEO_ID + " = ?";
        uri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        selectionArgs = new String[]{String.valueOf(imageEntry.imageId)};
        cr.delete(uri, whereClause, selectionArgs);
    }

    /**
     * Derives the MIME type from the URL's extension; for example "a.jpg" gives the extension
     * "jpg" and then "image/jpeg". The result is null when the map knows no type for the
     * extension.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }


    /**
     * Fetches the ORMLite helper only on first use and caches it; onDestroy releases it and clears
     * the field, so a later call obtains a fresh helper. MoveMediaTask uses this same helper from
     * its background thread.
     */
    public final DatabaseHelper getDatabaseHelper() {
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(PhotoVideoActivity.this,
                    DatabaseHelper.class);
        }
        return dbHelper;
    }


    /**
     * Builds the write-access dialog from the access_permission layout, naming mCurrentRoot in the
     * description. OK launches the system document-tree picker with request code 0x0B, whose
     * answer comes back through onActivityResult. Cancel only dismisses the dialog and shows a
     * toast, so the picked entries are not moved.
     */
    public final void showWriteAccessDialog(String mCurrentRoot) {
        Dialog dialog = new Dialog(this);
        dialog.setTitle("Write Access Required");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") final View view = inflater.inflate(
                R.layout.access_permission, null);

        dialog.setContentView(view);
        TextView description = view.findViewById(R.id.description);
        description.setText("Please choose the root directory of " + mCurrentRoot + " to grant write access to operate");


        ImageView icon = view.findViewById(R.id.icon);
        icon.setImageResource(R.drawable.sd_operate_step);

        Button okButton = view.findViewById(R.id.okbtn);
        Button cancelButton = view.findViewById(R.id.cancelbtn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (accessDialog != null && accessDialog.isShowing()) {

                    accessDialog.dismiss();

                }
                // Set before the launch, because the leave hint fired while the system picker
                // opens must already see it.
                pendingTreeRequest = true;
                try {
                    startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 0x0B);

                } catch (ActivityNotFoundException e) {

                }


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (accessDialog != null && accessDialog.isShowing()) {

                    accessDialog.dismiss();

                }

                Toast.makeText(PhotoVideoActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.create();
        // Stored so the click handlers above can dismiss this exact dialog.
        accessDialog = dialog;
        dialog.show();


    }

    /**
     * Called once the interstitial finishes. Videos use AppTheme and photos use
     * AppTheme_NoActionBar, and the face-down lock preferences are handed on to the picker
     * activity; the loading dialog opened by the fab click is closed afterwards.
     */
    public final void showPicker() {

        if (isMovieType) {
            new Picker.Builder(PhotoVideoActivity.this, PhotoVideoActivity.this, R.style.AppTheme)
                    .setPickMode(Picker.PickMode.MULTIPLE_IMAGES)
                    .setVideosEnabled(isMovieType)
                    .setImagesEnabled(!isMovieType)
                    .setBackBtnInMainActivity()
                    .build().startActivity(prefs.getBoolean(R.string.pref_is_face_down_enable, false), prefs.getInt(R.string.pref_face_down_type, -1), prefs.getString(R.string.pref_face_down_string));
        } else {
            new Picker.Builder(PhotoVideoActivity.this, PhotoVideoActivity.this, R.style.AppTheme_NoActionBar)
                    .setPickMode(Picker.PickMode.MULTIPLE_IMAGES)
                    .setVideosEnabled(isMovieType)
                    .setImagesEnabled(!isMovieType)
                    .setBackBtnInMainActivity()
                    .build().startActivity(prefs.getBoolean(R.string.pref_is_face_down_enable, false), prefs.getInt(R.string.pref_face_down_type, -1), prefs.getString(R.string.pref_face_down_string));

        }
        StorageUtils.dismissLoadingDialog();
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // 0x0B is the request code of the document tree picker
        if (requestCode == 0x0B) {
            if (resultData != null) {


                if (resultCode == Activity.RESULT_OK) {
                    selectedUri = resultData.getData();
                    if (selectedUri != null) {

                        prefs.putUri(selectedUri.toString()).commit();
                    }

                }

                if (resultCode != Activity.RESULT_OK && selectedUri != null)

                    prefs.putUri(rootUri.toString()).commit();

                // Re-read so rootUri matches what was just committed; once non-null, later picks
                // skip the secondary-storage check in onPickedSuccessfully.
                rootUri = Uri.parse(prefs.getString(R.string.uri));
                new MoveMediaTask().execute();

            }
        }
        // Cleared for every result, whatever the request code, so leave hints are handled normally
        // again.
        pendingTreeRequest = false;


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_video);

        RelativeLayout rel;
        rel = findViewById(R.id.rel);
        progressIndicator = findViewById(R.id.progressBar);

        String rootUriString = prefs.getString(R.string.uri);
        // A missing preference leaves rootUri null, which means no write grant is known yet.
        rootUri = rootUriString != null ? Uri.parse(rootUriString) : null;


        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.vault_empty);


        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(PhotoVideoActivity.this, 2);
        recyclerView.setLayoutManager(layoutManager);
        hideFromGalleryFab = findViewById(R.id.fab_hide_from_gallery);
        fab = findViewById(R.id.fab);

        // Without any extras the screen always opens in photo mode.
        if (getIntent().getExtras() != null) {
            isMovieType = getIntent().getBooleanExtra("isMovieTypeMedia", false);
        } else {
            Boolean res = StorageUtils.enabled;
            isMovieType = false;
        }

        // Video mode shows only the plain fab and photo mode shows only hideFromGalleryFab, so
        // exactly one picker entry point is visible.
        if (isMovieType) {
            StorageUtils.setupToolbar(PhotoVideoActivity.this, getResources().getString(R.string.videoVault));
            alertMessage = getResources().getString(R.string.alert_hide_movies);
            lockMessage = getResources().getString(R.string.lock_video);
            fab.setVisibility(View.VISIBLE);
            hideFromGalleryFab.setVisibility(View.GONE);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Online, a loading dialog is shown and the picker opens from the ad's
                    // completion callback; offline, the picker opens at once with the same
                    // settings.
                    if (StorageUtils.isNetworkAvailable(PhotoVideoActivity.this)) {
                        StorageUtils.showLoadingDialog(PhotoVideoActivity.this);
                        AdHelper.showPlusInterstitial(PhotoVideoActivity.this, new AdCallback() {
                            @Override
                            public void onComplete() {
                                showPicker();
                            }
                        });

                    } else {
                        new Picker.Builder(PhotoVideoActivity.this, PhotoVideoActivity.this, R.style.AppTheme)
                                .setPickMode(Picker.PickMode.MULTIPLE_IMAGES)
                                .setVideosEnabled(isMovieType)
                                .setImagesEnabled(!isMovieType)
                                .setBackBtnInMainActivity()
                                .build().startActivity(prefs.getBoolean(R.string.pref_is_face_down_enable, false), prefs.getInt(R.string.pref_face_down_type, -1), prefs.getString(R.string.pref_face_down_string));
                    }
                }
            });
        } else {

            StorageUtils.setupToolbar(PhotoVideoActivity.this, getResources().getString(R.string.imageVault));
            alertMessage = getResources().getString(R.string.alert_hide_photos);
            lockMessage = getResources().getString(R.string.lock_photo);
            hideFromGalleryFab.setVisibility(View.VISIBLE);
            hideFromGalleryFab.setOnClickListener(new HideFabClickListener());
        }


        // onResume also calls loadItems, so on first start the list is queried twice.
        loadItems();
    }

    /**
     * Photo-mode counterpart of the video fab handler; it acts only when the clicked view is
     * fab_hide_from_gallery.
     */
    public final class HideFabClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            if (view.getId() == R.id.fab_hide_from_gallery) {

                if (StorageUtils.isNetworkAvailable(PhotoVideoActivity.this)) {
                    StorageUtils.showLoadingDialog(PhotoVideoActivity.this);
                    AdHelper.showPlusInterstitial(PhotoVideoActivity.this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            showPicker();
                        }
                    });

                } else {
                    new Picker.Builder(PhotoVideoActivity.this, PhotoVideoActivity.this, R.style.AppTheme_NoActionBar)
                            .setPickMode(Picker.PickMode.MULTIPLE_IMAGES)
                            .setVideosEnabled(isMovieType)
                            .setImagesEnabled(!isMovieType)
                            .setBackBtnInMainActivity()
                            .build().startActivity(prefs.getBoolean(R.string.pref_is_face_down_enable, false), prefs.getInt(R.string.pref_face_down_type, -1), prefs.getString(R.string.pref_face_down_string));
                }
            }
        }
    }

    /**
     * Queries the DAO for the current kind with groupBy("parentDir"), which yields one record per
     * source folder, and hands that list to MediaAdapter with the other list set to null. The
     * field is assigned only when the query succeeds, so after an SQLException or
     * IllegalStateException it keeps its earlier value or null. A null or empty list hides the
     * grid and shows emptyView with a message.
     */
    public final void loadItems() {
        if (isMovieType) {
            try {
                // The query is skipped once the activity is finishing.
                if (!isFinishing()) {
                    hideMovies = (ArrayList<HideMovie>) getDatabaseHelper().gethideMoviesDao().queryBuilder().groupBy("parentDir").query();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            }
            if (hideMovies == null || hideMovies.size() <= 0) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("There is no video in Videos.");
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                recyclerView.setAdapter(new MediaAdapter(PhotoVideoActivity.this, null, hideMovies, recyclerView, getDatabaseHelper()));
            }

        } else {
            // Photo mode fetches the helper first and queries only when it is non-null.
            dbHelper = getDatabaseHelper();
            if (dbHelper != null) {
                try {
                    hidePhotos = (ArrayList<HidePhoto>) getDatabaseHelper().gethidePhotosDao().queryBuilder().groupBy("parentDir").query();
                } catch (SQLException e) {
                    e.printStackTrace();
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }
            }
            if (hidePhotos == null || hidePhotos.size() <= 0) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("There is no image in Photos.");
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                recyclerView.setAdapter(new MediaAdapter(PhotoVideoActivity.this, hidePhotos, null, recyclerView, getDatabaseHelper()));
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        MenuItem item = menu.findItem(R.id.action_delete);
        // The shared vault menu's delete action is hidden on this screen.
        item.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow runs the same ad-and-navigate path as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // Starts the backup service on every destroy, and releases the helper only if this
        // activity obtained one. The progress indicator is hidden and dropped only when it is
        // currently shown.
        SafeFolderBackupService.startBackup(PhotoVideoActivity.this);
        if (dbHelper != null) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }

        if (progressIndicator != null) {
            if (progressIndicator.isShown()) {
                progressIndicator.setVisibility(View.GONE);
                progressIndicator = null;
            }
        }
        super.onDestroy();

    }

    @Override
    public final void onBackPressed() {

        // Shows a loading dialog and leaves navigation to AdHelper; both branches make the same
        // call, and super.onBackPressed is not called here.
        StorageUtils.showLoadingDialog(PhotoVideoActivity.this);

        if (isMovieType) {
            AdHelper.showInterstitialAndNavigate(PhotoVideoActivity.this, null, false, true);
        } else {
            AdHelper.showInterstitialAndNavigate(PhotoVideoActivity.this, null, false, true);
        }


    }

    @Override
    public final void onPickedSuccessfully(ArrayList<ImageEntry> images) {
        pickedEntries = images;
        if (!isFinishing()) {
            new AlertDialog.Builder(PhotoVideoActivity.this, R.style.MyDialogTheme).setTitle(lockMessage).setMessage(alertMessage).setCancelable(false).setPositiveButton(R.string.yes_d,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (rootUri == null) {
                                // An empty pick list does nothing at all.
                                if (pickedEntries.size() > 0) {
                                    // Both flags are reset so an earlier pick cannot leave a stale
                                    // true.
                                    videoMoved = false;
                                    photoMoved = false;

                                    for (ImageEntry imageEntry : pickedEntries) {
                                        if (imageEntry.isVideo) {
                                            File file = new File(imageEntry.path);
                                            if (StorageUtils.isOnSecondaryStorage(file))
                                                videoMoved = true;
                                        } else {
                                            File file = new File(imageEntry.path);
                                            if (StorageUtils.isOnSecondaryStorage(file))
                                                photoMoved = true;
                                        }
                                    }
                                    if (pickedEntries.get(0).isVideo) {
                                        if (videoMoved) {
                                            showWriteAccessDialog(StorageUtils.getSecondaryStoragePath());
                                        } else {
                                            new MoveMediaTask().execute();
                                        }
                                    } else {
                                        if (photoMoved) {
                                            showWriteAccessDialog(StorageUtils.getSecondaryStoragePath());
                                        } else {
                                            new MoveMediaTask().execute();
                                        }
                                    }

                                }

                            } else {
                                // With a saved tree URI the move starts at once, without the
                                // storage check.
                                new MoveMediaTask().execute();
                            }
                        }
                    }).setNegativeButton(R.string.no_d, new DismissClickListener()).show();
        }
    }

    /**
     * Moves each picked file into a hidden folder and returns true in every case; onPostExecute
     * then hides the spinner and reloads the grid. The target path is the external dir of
     * "/.Calendar_safekeep/.video" or "/.images" plus the parent folder name, followed by the file
     * name. For example, .../DCIM/Camera/a.jpg goes under the images folder for "Camera" as
     * "a.jpg".
     */
    public final class MoveMediaTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public final Boolean doInBackground(Void... voids) {

            if (pickedEntries != null && pickedEntries.size() > 0) {
                // Both DAOs are fetched up front because one pick may hold either kind.
                Dao<HideMovie, Integer> hideMovieDao = getDatabaseHelper().gethideMoviesDao();
                Dao<HidePhoto, Integer> hidePhotoDao = getDatabaseHelper().gethidePhotosDao();

                for (ImageEntry imageEntry : pickedEntries) {
                    // Once the activity is finishing, every remaining entry is skipped.
                    if (!isFinishing()) {
                        File f = new File(imageEntry.path);
                        File dir;
                        // Entries whose file no longer exists are skipped without a record.
                        if (f.exists()) {
                            if (imageEntry.isVideo) {
                                dir = new File(StorageUtils.getExternalDir(MiscUtils.newBuilder("/.Calendar_safekeep/.video")
                                        .append(File.separator).append(f.getParentFile().getName()).toString())
                                        + File.separator + f.getName());
                            } else {
                                dir = new File(StorageUtils.getExternalDir(MiscUtils.newBuilder("/.Calendar_safekeep/.images")
                                        .append(File.separator).append(f.getParentFile().getName()).toString())
                                        + File.separator + f.getName());
                            }
                            // A plain rename is tried first; File.renameTo returns false when it
                            // cannot move the file, for example across file systems, which leads
                            // to the copy path below.
                            if (f.renameTo(dir)) {
                                if (imageEntry.isVideo) {
                                    try {
                                        // dir.length() is read after the move, so the record holds
                                        // the hidden file's size together with the original path,
                                        // new path, time and folder name.
                                        HideMovie hideMovie = new HideMovie((long) imageEntry.imageId, f.getName(), f.getName(), getMimeType(imageEntry.path), imageEntry.path, dir.getPath(), dir.length(), new Date().getTime(), f.getParentFile().getName(), Long.parseLong("0"));
                                        // The record is skipped while finishing, and the file
                                        // is then moved back so the gallery rows stay valid.
                                        if (!isFinishing()) {
                                            hideMovieDao.create(hideMovie);
                                            deleteVideoFromMediaStore(imageEntry, PhotoVideoActivity.this);
                                        } else {
                                            // When the record is not written, the file is renamed
                                            // back to its source path, so no hidden file is left
                                            // without a record.
                                            dir.renameTo(f);
                                        }
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                        dir.renameTo(f);
                                    }
                                } else {
                                    try {
                                        HidePhoto hidePhoto = new HidePhoto((long) imageEntry.imageId, f.getName(), f.getName(), getMimeType(imageEntry.path), imageEntry.path, dir.getPath(), dir.length(), new Date().getTime(), f.getParentFile().getName());
                                        if (!isFinishing()) {
                                            hidePhotoDao.create(hidePhoto);
                                            deleteImageFromMediaStore(imageEntry, PhotoVideoActivity.this);
                                        } else {
                                            dir.renameTo(f);
                                        }
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                        dir.renameTo(f);
                                    }
                                }
                            } else {

                                // Renaming failed, so move the file through StorageUtils instead
                                try {
                                    // Fallback path: a record is created only when the target
                                    // exists after StorageUtils.moveFile. Unlike the rename path,
                                    // an SQL failure does not move the file back, and the
                                    // MediaStore rows are deleted either way.
                                    StorageUtils.moveFile(f, dir, PhotoVideoActivity.this);
                                    if (dir.exists()) {
                                        if (imageEntry.isVideo) {
                                            try {
                                                HideMovie hideMovie = new HideMovie((long) imageEntry.imageId, f.getName(), f.getName(), getMimeType(imageEntry.path), imageEntry.path, dir.getPath(), dir.length(), new Date().getTime(), f.getParentFile().getName(), Long.parseLong("0"));
                                                if (!isFinishing()) {
                                                    hideMovieDao.create(hideMovie);
                                                }
                                            } catch (SQLException e) {
                                                e.printStackTrace();
                                            }
                                            deleteVideoFromMediaStore(imageEntry, PhotoVideoActivity.this);
                                        } else {
                                            try {
                                                HidePhoto hidePhoto = new HidePhoto((long) imageEntry.imageId, f.getName(), f.getName(), getMimeType(imageEntry.path), imageEntry.path, dir.getPath(), dir.length(), new Date().getTime(), f.getParentFile().getName());
                                                if (!isFinishing()) {
                                                    hidePhotoDao.create(hidePhoto);
                                                }
                                            } catch (SQLException e) {
                                                e.printStackTrace();
                                            }
                                            deleteImageFromMediaStore(imageEntry, PhotoVideoActivity.this);
                                        }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            // Runs after every execution, including one with no picks.
            SafeFolderBackupService.startBackup(PhotoVideoActivity.this);

            return true;
        }

        @Override
        public final void onPreExecute() {

            progressIndicator.setVisibility(View.VISIBLE);
        }


        @Override
        public final void onProgressUpdate(Void... values) {
        }

        @Override
        public final void onPostExecute(Boolean result) {
            // Null-checked because onDestroy may have cleared the indicator while the task ran.
            if (progressIndicator != null) {
                progressIndicator.setVisibility(View.GONE);
            }
            // Reloads so the newly hidden folders appear in the grid.
            loadItems();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout adsView;
        TextView placeholder;
        adsView = findViewById(R.id.fl_ads);
        placeholder = findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(PhotoVideoActivity.this, adsView, placeholder));
        loadItems();
        StorageUtils.dismissLoadingDialog();

    }

    @Override
    public final void onUserLeaveHint() {
        // While a tree request is pending, the base activity's leave-hint handling is skipped
        // entirely.
        if (pendingTreeRequest) {
            //do nothing
        } else {
            super.onUserLeaveHint();

        }
    }
}
