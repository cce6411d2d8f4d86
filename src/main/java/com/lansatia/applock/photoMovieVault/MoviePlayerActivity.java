/*
 * Plays one hidden movie from the vault and lets the user unhide, share or delete it. onCreate
 * reads the movie record from the "uri" extra and points the player at its stored path. It also
 * opens the database helper and loads every record whose parent folder name matches into movies.
 * Unhide and delete both ask for confirmation through one shared dialog field, and each ends by
 * leaving the screen. Leaving by back, home or up returns RESULT_OK with the folder and clears the
 * temp share folder; onDestroy starts a backup and releases the helper.
 */
package com.lansatia.applock.photoMovieVault;

import app.splash.MiscUtils;
import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;
import listener.ActionListener;
import callback.PlayerCallback;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.HideMovie;
import com.lansatia.applock.photoMovieVault.moviePlayerHelper.MoviePlayer;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

public class MoviePlayerActivity extends FaceDownLockBaseActivity implements PlayerCallback, View.OnClickListener, ActionListener {

    /**
     * Assigned only when onCreate finds valid extras; onPause calls pause on it.
     */
    public MoviePlayer player;
    public ImageView unhideButton;
    public ImageView shareButton;
    public ImageView deleteButton;
    public LinearLayout actionLayout;
    /**
     * The record being shown, taken from the serialized "uri" extra; its new path is where the
     * hidden file lives now and its old path is where unhiding puts it back.
     */
    public HideMovie movie;
    /**
     * Holds whichever confirm dialog was built last, so the yes and no handlers of that dialog
     * dismiss it through this field.
     */
    public AlertDialog dialog;
    public File movieFile;
    /**
     * Obtained through OpenHelperManager in onCreate and released in onDestroy; OrmLite counts
     * these uses, so each getHelper needs exactly one releaseHelper.
     */
    public DatabaseHelper databaseHelper = null;
    /**
     * Folder value read from the "video_file_path" extra and handed back in the result on exit.
     */
    public String parentDir;
    /**
     * In-memory list of records in the same folder; unhide and delete remove the current movie
     * from it after deleting its row.
     */
    public ArrayList<HideMovie> movies;
    public Toolbar toolbar;


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // This flag stops the platform from treating the result intent as the user leaving, so
        // onUserLeaveHint is not triggered by it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("video_file_path", true);
        intent.putExtra("parent_dir", parentDir);
        // The caller gets the folder this movie was opened from, so it can reopen
        // that folder's list.
        setResult(RESULT_OK, intent);
        // Remove temporary copies made for sharing
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/.Calendar_vaultapp/.temp");
        // Only files directly in the folder are deleted; File.delete does not remove a subfolder
        // that still holds files.
        if (mediaStorageDir.isDirectory()) {
            String[] children = mediaStorageDir.list();
            if (children.length > 0) {
                for (String aChildren : children) {
                    new File(mediaStorageDir, aChildren).delete();
                }
            }
        }


        // The base class finishes the activity, which sends the result set above.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The three buttons share this listener and are told apart by identity.
        if (v == unhideButton) {

            AlertDialog.Builder alBuilder = new AlertDialog.Builder(this);
            View dialogLayout = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
            alBuilder.setView(dialogLayout);
            final TextView title = dialogLayout.findViewById(R.id.text_title);
            final TextView ok = dialogLayout.findViewById(R.id.text_ok);
            final TextView close = dialogLayout.findViewById(R.id.text_close);
            TextView data = dialogLayout.findViewById(R.id.text_data);
            ok.setText(this.getResources().getString(R.string.yes_d));
            close.setText(this.getResources().getString(R.string.no_d));
            title.setText(this.getResources().getString(R.string.unlock_video));
            data.setText(this.getResources().getString(R.string.move_video));
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    // First tries renameTo, a plain rename that works only within one filesystem.
                    // If it fails, the file is copied back through StorageUtils.moveFile instead.
                    // In both cases the row is deleted, the list entry removed and the file added
                    // to the MediaStore so galleries see it again.
                    if (movie != null) {
                        File newFile = new File(movie.getNewPathUrl());
                        if (newFile.exists()) {
                            File file = new File(movie.getOldPathUrl());
                            boolean renameTo = newFile.renameTo(file);
                            if (renameTo) {
                                try {
                                    databaseHelper.gethideMoviesDao().deleteById(movie.videoId);
                                    movies.remove(movie);

                                    try {
                                        if (!MoviePlayerActivity.this.isFinishing()) {
                                            onBackPressed();
                                        }
                                    } catch (IllegalStateException e) {

                                    }
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                // Runs even if the database delete threw, because it sits outside
                                // that try block.
                                StorageUtils.insertMovieToMediaStore(movie, MoviePlayerActivity.this);
                            } else {
                                try {
                                    StorageUtils.moveFile(newFile, file, MoviePlayerActivity.this);
                                    databaseHelper.gethideMoviesDao().deleteById(movie.videoId);
                                    movies.remove(movie);
                                    StorageUtils.insertMovieToMediaStore(movie, MoviePlayerActivity.this);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            // The hidden file is gone, so only the stale record is removed.
                            try {
                                databaseHelper.gethideMoviesDao().deleteById(movie.videoId);
                                movies.remove(movie);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Whatever the outcome, the screen closes after yes.
                    if (!MoviePlayerActivity.this.isFinishing()) {
                        onBackPressed();
                    }
                    finish();
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog = alBuilder.create();
            // Not cancelable, so the user must press yes or no; back does not close it.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();

            MiscUtils.setWindowColor(0, window);
            window.setGravity(Gravity.CENTER);
            dialog.show();
        } else if (v == shareButton) {
            if (movie != null) {
                movieFile = new File(movie.getNewPathUrl());
                if (movieFile.exists()) {
                    try {
                        // Share a temporary copy of the hidden file
                        File tempFile = null;
                        // Copies go to the same temp folder that onBackPressed empties, so shared
                        // copies last only until the user leaves.
                        File mediaStorageDir = StorageUtils.getExternalDir("/.Calendar_vaultapp/.temp");
                        // If the temp folder does not exist it is not created here, and nothing is
                        // shared.
                        if (mediaStorageDir != null && mediaStorageDir.exists()) {
                            tempFile = StorageUtils.copyFileAndRename(movieFile, mediaStorageDir);
                            if (tempFile != null) {
                                Intent shareIntent = new Intent();
                                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("video/*");
                                Uri uri = null;
                                if (Build.VERSION.SDK_INT >= 24) {
                                    uri = FileProvider.getUriForFile(MoviePlayerActivity.this, getApplicationContext().getPackageName() + ".provider.fileprovider", tempFile);
                                } else {
                                    uri = Uri.fromFile(tempFile);
                                }
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                // Gives the receiving app temporary read access to the content
                                // URI.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(shareIntent);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        } else if (v == deleteButton) {
            AlertDialog.Builder alBuilder = new AlertDialog.Builder(this);
            View dialogLayout = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
            alBuilder.setView(dialogLayout);
            final TextView title = dialogLayout.findViewById(R.id.text_title);
            final TextView ok = dialogLayout.findViewById(R.id.text_ok);
            final TextView close = dialogLayout.findViewById(R.id.text_close);
            TextView data = dialogLayout.findViewById(R.id.text_data);
            ok.setText(this.getResources().getString(R.string.yes_d));
            close.setText(this.getResources().getString(R.string.no_d));
            title.setText(this.getResources().getString(R.string.del_video));
            data.setText(this.getResources().getString(R.string.trash_alert_for_videos));
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    File newFile = new File(movie.getNewPathUrl());
                    // The record is removed only when the file was really deleted. If the file is
                    // missing or delete fails, the row stays in the database.
                    if (newFile.exists()) {
                        boolean deleted = newFile.delete();
                        if (deleted) {
                            try {
                                databaseHelper.gethideMoviesDao().deleteById(movie.videoId);
                                movies.remove(movie);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Leaves the screen after yes even when nothing was deleted.
                    onBackPressed();
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog = alBuilder.create();
            dialog.setCancelable(false);
            Window window = dialog.getWindow();

            MiscUtils.setWindowColor(0, window);
            window.setGravity(Gravity.CENTER);
            dialog.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only when the activity handles rotation itself instead of being recreated.
        // Landscape hides the toolbar and action buttons so the player has the full screen;
        // portrait shows them again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        Bundle bundle = getIntent().getExtras();
        toolbar = findViewById(R.id.toolbars);
        actionLayout = findViewById(R.id.layout_action);
        unhideButton = findViewById(R.id.img_unhide);
        shareButton = findViewById(R.id.img_share);
        deleteButton = findViewById(R.id.photo_delete);
        unhideButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Sets the action row for the starting orientation. The toolbar is not hidden here, only
        // in onConfigurationChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            actionLayout.setVisibility(View.GONE);
        } else {
            actionLayout.setVisibility(View.VISIBLE);
        }

        // A missing "position" reads as 0 and passes. A missing "uri" extra skips all setup,
        // leaving player, movie and movies null.
        if (getIntent().getIntExtra("position", 0) >= 0 && getIntent().getSerializableExtra("uri") != null) {
            movie = (HideMovie) getIntent().getSerializableExtra("uri");
            parentDir = getIntent().getStringExtra("video_file_path");
            final int position = bundle.getInt("position");
            player = findViewById(R.id.player);
            player.setCallback(this);
            StorageUtils.setupToolbar(this, movie.getTitle());


            // The stored path is handed to the player as a parsed Uri, without a file scheme.
            player.setSource(Uri.parse(movie.getNewPathUrl()));
            File file = new File(movie.getNewPathUrl());

            // The lookup key is only the last folder name. For example, a path ending in
            // Holiday/a.mp4 gives "Holiday" and matches every record whose parentDir is "Holiday",
            // whatever its full path.
            File parentFile = file.getParentFile();
            final String parentName = parentFile.getName();
            try {
                // Guards against taking a second helper reference, which would need a second
                // release.
                if (databaseHelper == null) {
                    databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
                }

                movies = (ArrayList<HideMovie>) databaseHelper.gethideMoviesDao().queryBuilder().where().eq("parentDir", parentName).query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared vault menu has its own delete item, hidden here because the bottom delete
        // button does that job.
        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        MenuItem item = menu.findItem(R.id.action_delete);
        item.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // A backup starts every time this screen is destroyed, after any unhide or delete made
        // here.
        SafeFolderBackupService.startBackup(MoviePlayerActivity.this);
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            // Cleared after release so a later call cannot release the same reference twice.
            databaseHelper = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow takes the same exit path as the back key, so the result is set
        // and temp copies are cleared.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the activity leaves the foreground, for example when the share
        // chooser opens.
        player.pause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Also goes through onBackPressed, so up navigation returns the same result and cleans up
        // the temp folder.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
