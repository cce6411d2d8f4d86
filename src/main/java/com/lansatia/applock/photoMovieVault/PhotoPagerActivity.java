/*
 * Full-screen pager over the hidden photos of one vault folder, with buttons to run a slideshow
 * and to unhide, rotate, delete or share the photo on screen. onCreate loads the folder's rows
 * from the ORMLite database into photos and hands them to the pager adapter. onPageSelected keeps
 * currentPhoto pointing at the visible page, and the unhide, rotate, delete and share buttons act
 * on it. Unhide and delete change both the file system and the database, then leave through
 * onBackPressed, which returns the folder path to the caller and empties a temporary folder. The
 * database helper is acquired lazily and released in onDestroy.
 */
package com.lansatia.applock.photoMovieVault;

import app.splash.MiscUtils;
import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;
import app.util.ColorUtils;
import photo.gallery.PhotoPagerAdapter;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Acts as its own page-change listener and as the click listener for all five action buttons;
 * onClick tells the buttons apart by object identity.
 */
public class PhotoPagerActivity extends FaceDownLockBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public ViewPager imagesPager;
    public final Handler handler = new Handler();
    public LinearLayout actionLayout;
    public ImageView slideShowButton, unhideButton, rotateButton, deleteButton, shareButton;
    public HideActionLayoutTask hideTask;
    public PhotoPagerAdapter adapter;
    public ArrayList<HidePhoto> photos;
    /**
     * Delete confirmation dialog, kept in a field so its own button listeners can dismiss it and
     * onPause can close it.
     */
    public AlertDialog dialog;
    /**
     * Start index taken from the launching intent; after that the pager's current item tracks the
     * visible page.
     */
    public int position;
    /**
     * Photo on the visible page, set in onCreate and onPageSelected; it stays null when no extras
     * arrive or the folder has no photos.
     */
    public HidePhoto currentPhoto;
    public DatabaseHelper databaseHelper;
    /**
     * Folder path the photos were queried by; handed back to the caller in onBackPressed.
     */
    public String parentDir;
    public File currentFile;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);


        // The window must draw the system bar backgrounds itself for setStatusBarColor below to
        // take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

        imagesPager = findViewById(R.id.images_pager);
        actionLayout = findViewById(R.id.layout_action);

        slideShowButton = findViewById(R.id.photo_slideShow);
        unhideButton = findViewById(R.id.photo_unhide);
        rotateButton = findViewById(R.id.photo_rotate);
        deleteButton = findViewById(R.id.photo_delete);
        shareButton = findViewById(R.id.photo_share);

        slideShowButton.setOnClickListener(this);
        unhideButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        hideTask = new HideActionLayoutTask(PhotoPagerActivity.this);

        // Acquires the ORMLite helper here; later getDatabaseHelper calls return this same
        // instance until onDestroy releases it.
        databaseHelper = getDatabaseHelper();

        if (this.getIntent().getExtras() != null) {
            String directory = this.getIntent().getStringExtra("image_file_path");
            this.parentDir = directory;
            try {
                // Loads every hidden photo whose parentDir column equals the folder passed in
                // 'image_file_path'; on a database error photos stays null and no adapter is set.
                photos = (ArrayList) getDatabaseHelper().gethidePhotosDao().queryBuilder().where().eq("parentDir", directory).query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            photos = photos;
            // The caller must send a 'position' extra, which is unboxed to int and must index into
            // photos, for example 0 for the first photo.
            position = (Integer) this.getIntent().getSerializableExtra("position");

            // With no matching rows no adapter is set, so adapter and currentPhoto stay null; the
            // button handlers check for this.
            if (photos != null && photos.size() > 0) {
                adapter = new PhotoPagerAdapter(this, photos);

                imagesPager.setAdapter(adapter);
                imagesPager.setCurrentItem(position);

                // setCurrentItem runs before the page listener is added below, so onPageSelected
                // is not called for the start page; the title and currentPhoto are set by hand
                // here instead.
                showPageNumber(position);

                currentPhoto = photos.get(position);
            }
        }
        imagesPager.addOnPageChangeListener(this);
    }

    /**
     * Builds the toolbar title from a string resource by replacing '%' with the 1-based page and
     * '$' with the photo count. For position 2 of 5 photos, '%' becomes 3 and '$' becomes 5. Needs
     * photos to be non-null.
     */
    public final void showPageNumber(int position) {
        StorageUtils.setupToolbar(this, getResources().getString(R.string.image_position_in_view_pager).replace("%", "" + (position + 1)).replace("$", "" + photos.size()));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Hide the delete action from the menu
        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        MenuItem item = menu.findItem(R.id.action_delete);
        item.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {

        final int itemId = item.getItemId();
        // The toolbar's up arrow calls finish directly and skips onBackPressed, so no result is
        // set and the temp folder is not cleared.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Keeps currentPhoto in step with the visible page so the action buttons act on the photo
        // the user sees.
        currentPhoto = photos.get(position);
        showPageNumber(position);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code the slideshow is started with; its 'position' extra is where the
        // slideshow stopped, and the pager jumps there. Only data is checked, not resultCode,
        // which the slideshow sets to 101.
        if (requestCode == 101 && data != null) {
            int pos = data.getIntExtra("position", 0);
            this.imagesPager.setCurrentItem(pos);
        }
    }

    @Override
    public final void onBackPressed() {
        // Reports RESULT_OK with the folder path so the calling screen can reload that folder
        // after an unhide or delete.
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        i.putExtra("image_file_path", true);
        i.putExtra("parent_dir", parentDir);
        setResult(RESULT_OK, i);

        // Deletes each entry in the '.temp' folder on external storage, the folder name that share
        // copies are also written under. Only direct children are removed.
        File cacheDir = new File(Environment.getExternalStorageDirectory() + "/.Calendar_sampleco/.temp");
        if (cacheDir.isDirectory()) {
            String[] children = cacheDir.list();
            if (children.length > 0) {
                for (String child : children) {
                    File cacheFile = new File(cacheDir, child);
                    cacheFile.delete();
                }
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The slideshow gets the whole list and the current page, and reports where it stopped
        // back to onActivityResult.
        if (v == slideShowButton) {
            Intent intent = new Intent(this, PhotoSlideShowActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.putExtra("lock_photo_array", photos);
            intent.putExtra("position", imagesPager.getCurrentItem());
            startActivityForResult(intent, 101);
        } else if (v == unhideButton) {
            // The prompt cannot be cancelled by tapping outside, so the user must pick Yes or No.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            builder.setTitle(R.string.unlock_photo);
            builder.setMessage(R.string.move_photo);
            builder.setCancelable(false);

            builder.setPositiveButton(R.string.yes_d, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (currentPhoto != null) {
                        // The hidden copy lives at getNewPathUrl and is moved back to
                        // getOldPathUrl.
                        File sourceHideFile = new File(currentPhoto.getNewPathUrl());
                        if (sourceHideFile.exists()) {
                            File sourceFile = new File(currentPhoto.getOldPathUrl());
                            // renameTo is tried first because it moves the file without copying
                            // bytes. It returns false rather than throwing, for example when the
                            // two paths are on different file systems.
                            if (sourceHideFile.renameTo(sourceFile)) {
                                // delete from database
                                try {
                                    // The row and the list entry are removed only after the file
                                    // is back at its old path.
                                    getDatabaseHelper().gethidePhotosDao().deleteById(currentPhoto.imageId);
                                    photos.remove(currentPhoto);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                // insert into media store
                                StorageUtils.insertPhotoToMediaStore(currentPhoto, PhotoPagerActivity.this);
                            } else { // Failed move file, so copy file
                                try {
                                    // Fallback: copyFile also deletes the hidden copy after
                                    // copying. If it throws, the database delete, list removal and
                                    // media-store insert that follow are all skipped.
                                    copyFile(sourceHideFile, sourceFile);

                                    // delete from database
                                    databaseHelper.gethidePhotosDao().deleteById(currentPhoto.imageId);
                                    photos.remove(currentPhoto);

                                    // insert into media store
                                    StorageUtils.insertPhotoToMediaStore(currentPhoto, PhotoPagerActivity.this);
                                } catch (IOException | SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else { // delete from database
                            // When the hidden file is already gone, only the stale row and list
                            // entry are dropped.
                            try {
                                getDatabaseHelper().gethidePhotosDao().deleteById(currentPhoto.imageId);
                                photos.remove(currentPhoto);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Refreshes the pager, then leaves through onBackPressed so the caller gets
                    // the folder path and the temp folder is emptied.
                    if (adapter != null) adapter.notifyDataSetChanged();
                    PhotoPagerActivity.this.onBackPressed();
                }
            });
            builder.setNegativeButton(R.string.no_d, new DismissClickListener());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else if (v == rotateButton) {
            try {
                if (currentPhoto != null) {
                    // Looks up the on-screen page by the tag 'view_tag' plus the current index. If
                    // no view carries that tag, or it is not a SubsamplingScaleImageView, the
                    // exception is caught and nothing rotates.
                    SubsamplingScaleImageView view = (SubsamplingScaleImageView) imagesPager.findViewWithTag("view_tag" + imagesPager.getCurrentItem());
                    // Adds 90 and wraps at 360, so 270 becomes (270 + 90) % 360 = 0. Only the
                    // view's orientation changes; the file is not rewritten.
                    view.setOrientation((view.getOrientation() + 90) % 360);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == deleteButton) {
            if (currentPhoto != null) {
                // Uses a custom layout inside a plain dialog. The dialog is stored in the field
                // before show, so the OK and close listeners, which read that field, can dismiss
                // it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = this.getLayoutInflater();
                View alertView = inflater.inflate(R.layout.alert_dialog_main, null);
                builder.setView(alertView);
                TextView text_title = alertView.findViewById(R.id.text_title);
                TextView text_ok = alertView.findViewById(R.id.text_ok);
                TextView text_close = alertView.findViewById(R.id.text_close);
                TextView text_data = alertView.findViewById(R.id.text_data);
                text_title.setText(getResources().getString(R.string.app_name));
                text_data.setText(getResources().getString(R.string.delete_image_warning));
                text_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here dialog is the activity field, not a listener parameter.
                        dialog.dismiss();
                        File file = new File(currentPhoto.getNewPathUrl());
                        // The row is removed only when the hidden file existed and was deleted;
                        // otherwise the record stays, and the viewer still closes.
                        if (file.exists() && file.delete()) {
                            try {
                                databaseHelper.gethidePhotosDao().deleteById(currentPhoto.imageId);
                                photos.remove(currentPhoto);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        adapter.notifyDataSetChanged();
                        PhotoPagerActivity.this.onBackPressed();
                    }
                });
                text_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
                dialog = builder.create();
                dialog.setCancelable(false);
                MiscUtils.setWindowColor(0,dialog.getWindow());
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();
            } else {
                try {
                    if (currentPhoto != null) {
                        databaseHelper.gethidePhotosDao().deleteById(currentPhoto.imageId);
                        photos.remove(currentPhoto);
                    }
                    if (adapter != null) adapter.notifyDataSetChanged();
                    PhotoPagerActivity.this.onBackPressed();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } else if (v == shareButton) {
            if (currentPhoto != null) {
                currentFile = new File(currentPhoto.getNewPathUrl());
                if (currentFile.exists()) {
                    try {
                        // Share sends an exported copy in the temp folder rather than the hidden
                        // file itself. Nothing is shared if the folder is missing or the export
                        // returns null.
                        File tempDir = StorageUtils.getExternalDir("/.Calendar_sampleco/.temp");
                        if (tempDir != null && tempDir.exists()) {
                            File exportFile = exportPhoto(currentFile, tempDir);

                            if (exportFile != null) {
                                Intent share = new Intent();
                                share.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                share.setAction(Intent.ACTION_SEND);
                                share.setType("image/*");

                                Uri fileUri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    fileUri = FileProvider.getUriForFile(
                                            PhotoPagerActivity.this,
                                            getApplicationContext().getPackageName() + ".provider.fileprovider",
                                            exportFile);
                                } else fileUri = Uri.fromFile(exportFile);
                                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                                // Lets the receiving app read the content URI without needing
                                // storage permission of its own.
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                startActivity(share);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Starts a backup each time the viewer is destroyed, then releases the helper. ORMLite
        // counts getHelper and releaseHelper calls, so the release runs only if a helper was
        // acquired.
        SafeFolderBackupService.startBackup(PhotoPagerActivity.this);

        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

        super.onDestroy();
    }

    /**
     * Acquires the helper lazily. The null check limits this to one acquisition per activity,
     * which matches the single release in onDestroy.
     */
    public final DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null)
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        return databaseHelper;
    }

    /**
     * Moves a file by copying it to dst in 1 KB chunks, overwriting any existing dst, then
     * deleting src. Both streams are closed in finally blocks; if copying throws, src is not
     * deleted.
     */
    public static void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buffer = new byte[1024];

                int read;
                while ((read = in.read(buffer)) != -1)
                    out.write(buffer, 0, read);

                out.flush();
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        src.delete();
    }

    /**
     * Copies a photo into destinationDir under a name that carries an image extension and returns
     * the copy, or null when fileToCopy is null.
     */
    public final File exportPhoto(File fileToCopy, File destinationDir) throws IOException {
        File exportedFile = null;

        if (fileToCopy != null && fileToCopy.getName() != null) {
            Uri sourceFileUri = Uri.fromFile(fileToCopy);
            if (sourceFileUri != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the image header, so the MIME type is found
                // without decoding the pixels.
                options.inJustDecodeBounds = true;
                InputStream stream = this.getContentResolver().openInputStream(sourceFileUri);
                BitmapFactory.decodeStream(stream, null, options);
                stream.close();
                final String mimeType = options.outMimeType;

                // The check uses contains, not endsWith, so any name that holds '.jpg', '.jpeg' or
                // '.png' anywhere is kept as it is.
                if (fileToCopy.getName().contains(".jpg") || fileToCopy.getName().contains(".jpeg") || fileToCopy.getName().contains(".png")) {
                    exportedFile = new File(destinationDir + File.separator + fileToCopy.getName());
                } else {
                    // Other names get the MIME subtype appended. For 'image/png' the text after
                    // '/' is 'png', so 'abc' becomes 'abc.png'.
                    exportedFile = new File(destinationDir + File.separator + fileToCopy.getName()
                            + "." + mimeType.substring(mimeType.indexOf("/") + 1, mimeType.length()));
                }
            }
        }

        if (exportedFile != null) {
            InputStream in = new FileInputStream(fileToCopy);
            try {
                OutputStream out = new FileOutputStream(exportedFile);
                try {
                    // Transfer bytes from in to out
                    byte[] buf = new byte[1024];
                    int len;
                    // Copies until read returns 0 or -1; an existing file with the same name is
                    // overwritten.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            destinationDir.renameTo(exportedFile);

            return exportedFile;
        }

        return null;
    }

    @Override
    public final void onPause() {
        // Closes the delete dialog when the activity pauses; the field is still null if no delete
        // dialog was ever built.
        StorageUtils.dismissDialog(dialog);
        super.onPause();

    }
}
