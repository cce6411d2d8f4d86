/*
 * Shows a grid of image URLs passed in the "LoadImages" intent extra and downloads the ones the
 * user selects into app storage. The save button takes a copy of the adapter's selection and
 * clears the selection. It hands the copy to LoadImageTask, which fetches each URL in the
 * background, reports progress on the button and returns one HidePhoto model per successful
 * download. Back on the main thread, addToDb moves each downloaded file into a hidden images
 * folder, falling back to copyFile, and writes a row through the ORMLite DAO. The database helper
 * is fetched there only when first needed and released in onDestroy, which also starts a backup.
 */
package com.lansatia.applock.photoMovieVault;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PhotoAdapter;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.dd.processbutton.iml.SubmitProcessButton;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import app.storage.StorageUtils;

import app.util.ColorUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import net.yazeed44.imagepicker.ui.SpacesItemDecoration;

public class LoadImagesFromUrlActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public PhotoAdapter adapter;
    public SubmitProcessButton saveButton;
    /**
     * Stays null until addToDb first needs the DAO; onDestroy releases it only when it was
     * fetched, so every getHelper call is paired with one releaseHelper call.
     */
    public DatabaseHelper databaseHelper = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_images_from_url);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_LoadBrowser_image));

        saveButton = findViewById(R.id.button_save_image);

        recyclerView = findViewById(R.id.recycler_photo_view);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(LoadImagesFromUrlActivity.this, getResources().getInteger(R.integer.num_columns_images));
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.image_spacing)));

        // Without this extra the adapter stays null, no grid is filled and the save handler below
        // does nothing. LoadUrlActivity puts its collected URL list under this key, and the
        // unchecked cast assumes an ArrayList<String>.
        if (getIntent().getSerializableExtra("LoadImages") != null) {
            ArrayList<String> urls= (ArrayList<String>) getIntent().getSerializableExtra("LoadImages");
            adapter = new PhotoAdapter(this, urls, recyclerView);
            recyclerView.setAdapter(adapter);
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    // The selection is copied before it is cleared, so the task works on a list
                    // the adapter does not hold. Removing each copied entry leaves nothing
                    // selected, and notifyDataSetChanged redraws the grid without the marks.
                    ArrayList<String> images = new ArrayList<>(adapter.selectedPaths);
                    for (int i = 0; i < images.size(); i++) {
                        adapter.selectedPaths.remove(images.get(i));
                    }
                    adapter.notifyDataSetChanged();

                    LoadImageTask downloadTask = new LoadImageTask();
                    downloadTask.execute(images);
                }
            }
        });

        saveButton.setCompleteText("Success");
        saveButton.setLoadingText("Loading");
        saveButton.setErrorText("error");

    }

    @Override
    public final void onDestroy() {
        // A backup is started on every destroy, whether or not anything was saved.
        SafeFolderBackupService.startBackup(LoadImagesFromUrlActivity.this);
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

        super.onDestroy();
    }

    /**
     * Works from the file extension in the URL alone, without reading any content: for example
     * ".../12345.jpg" yields "jpg" and then "image/jpeg". Returns null when no mapping is known.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item is reported as handled; only the toolbar's home arrow has an effect, and it
        // acts like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Copies sourceFile to destFile in 1 KB chunks and then deletes the source, giving a move for
     * the case where File.renameTo fails. Below API level 22 it does nothing at all. If destFile
     * already exists it returns early and leaves both files as they are. Streams are closed in
     * finally blocks even when a read or write throws; the IOException still reaches the caller,
     * and the source is then not deleted.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {

        if (Build.VERSION.SDK_INT >= 22) {

            File dest = new File(destFile.getPath());
            if (dest.exists()) {
                destFile.getAbsolutePath();
            }

            if (destFile.exists()) {
                return;
            }

            InputStream in = new FileInputStream(sourceFile);
            try {
                OutputStream out = new FileOutputStream(dest);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    out.flush();
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            sourceFile.delete();
        }
    }

    /**
     * The input is the copied URL list (only the first array element is read), progress values are
     * percentages for the save button, and the result is the list of models for downloads that
     * finished.
     */
    public final class LoadImageTask extends AsyncTask<ArrayList<String>, Integer, Object> {

        public final LoadImagesFromUrlActivity activity = LoadImagesFromUrlActivity.this;

        /**
         * Lets code outside the task push progress values, since publishProgress is protected in
         * AsyncTask.
         */
        public static void publish(LoadImageTask task, Integer[] values) {
            task.publishProgress(values);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(ArrayList<String>[] imageUrls) {
            // doInBackground runs off the main thread, so DisableClickRunnable is handed to
            // runOnUiThread before any download starts.
            runOnUiThread(new DisableClickRunnable(this));

            ArrayList<HidePhoto> photos = new ArrayList<>();
            int count;
            for (int i = 0; i < imageUrls[0].size(); i++) {
                // Each url is tried on its own, so one that fails leaves the others to load.
                File file = null;
                try {
                    URL url = new URL(imageUrls[0].get(i));

                    URLConnection connection = url.openConnection();
                    connection.connect();

                    int lenghtOfFile = connection.getContentLength();

                    // Only this File's name is used: the current time in milliseconds plus ".jpg",
                    // such as 12345.jpg. Names stay distinct only while consecutive downloads
                    // start in different milliseconds.
                    File outFile = new File(Environment.getExternalStorageDirectory(),
                            String.valueOf(System.currentTimeMillis() + ".jpg"));

                    // The file goes into the directory StorageUtils.getExternalDir gives for the
                    // browser-downloads path. That folder's own name is recorded in the model and
                    // later reused as a subfolder name in addToDb.
                    String pathDir = StorageUtils.getExternalDir("/Calendar_exampledev/BrowserDownloads") + File.separator + outFile.getName();
                    file = new File(pathDir);

                    InputStream input = connection.getInputStream();
                    // Closing this buffered wrapper in the outer finally also closes the
                    // connection's stream beneath it; the inner finally closes the file stream
                    // first.
                    InputStream output = new BufferedInputStream(input, 8192);
                    try {
                        OutputStream stream = new FileOutputStream(file);
                        try {
                            byte data[] = new byte[1024];

                            while ((count = output.read(data)) != -1) {
                                stream.write(data, 0, count);
                            }

                            stream.flush();
                        } finally {
                            stream.close();
                        }
                    } finally {
                        output.close();
                    }

                    // Progress is published only after a download succeeds. With three URLs,
                    // integer division gives 33, 66 and 100, and a failed URL leaves a gap instead
                    // of a step.
                    publishProgress((int) ((100 * (i + 1)) / imageUrls[0].size()));

                    //create db model
                    HidePhoto photo = new HidePhoto((long) 0, file.getName(), file.getName(), getMimeType(file.getPath()), file.getPath(), file.getPath(), file.length(), (new Date()).getTime(), file.getParentFile().getName());
                    // Only fully written files get a model, so the returned list can be shorter
                    // than the input, or empty.
                    photos.add(photo);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A download that broke off leaves no partial file behind.
                    if (file != null) {
                        file.delete();
                    }
                }
            }
            return photos;
        }

        @Override
        public final void onPostExecute(Object object) {
            ArrayList<HidePhoto> photos = (ArrayList<HidePhoto>) object;
            super.onPostExecute(photos);
            // onPostExecute already runs on the main thread, so runOnUiThread runs these at once
            // and in the order written: ProgressRunnable, then the database writes, then
            // EnableClickRunnable.
            runOnUiThread(new ProgressRunnable(this));

            //save photo into db
            if (photos != null) {
                // An empty list, meaning every download failed, skips the database step.
                if (photos.size() > 0) {
                    addToDb(photos);
                }
            }

            SafeFolderBackupService.startBackup(LoadImagesFromUrlActivity.this);
            runOnUiThread(new EnableClickRunnable(this));
        }

        @Override
        public final void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Only the first value is used: the 0–100 percentage from doInBackground.
            saveButton.setProgress(values[0]);
        }
    }

    /**
     * Called from onPostExecute, so the file moves and row writes happen on the main thread. A
     * model whose file is gone, or whose copy fails, is skipped and gets no row.
     */
    private void addToDb(ArrayList<HidePhoto> photos) {
        //save photo into db

        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        Dao<HidePhoto, Integer> hidePhotoDao = databaseHelper.gethidePhotosDao();

        for (int i = 0; i < photos.size(); i++) {

            File photoFile = new File(Environment.getExternalStorageDirectory(),
                    String.valueOf(System.currentTimeMillis() + ".jpg"));

            // If nothing exists at getNewPathUrl the model is skipped. The destination keeps the
            // parent folder's name as a subfolder under the hidden images path and drops the
            // extension. For example, 12345.jpg in a folder named BrowserDownloads becomes
            // .../BrowserDownloads/12345, and a name without a dot is kept whole.
            File selectedFile = new File(photos.get(i).getNewPathUrl());
            if (selectedFile.exists()) {
                //new path
                File outputFile = new File(StorageUtils.getExternalDir("/.Calendar_exampledev/.images" + File.separator + selectedFile.getParentFile().getName()) + File.separator + selectedFile.getName().substring(0, selectedFile.getName().lastIndexOf(".") != -1 ? selectedFile.getName().lastIndexOf(".") : selectedFile.getName().length()));
                //rename file, first try if can rename move then delete
                if (selectedFile.renameTo(outputFile)) {

                    try {
                        // After a successful rename, selectedFile still holds the old path, so the
                        // row records the original name, path and MIME type alongside the new path
                        // and the moved file's length. An SQL error is only printed, which leaves
                        // a moved file without a row.
                        hidePhotoDao.create(new HidePhoto((long) 0, selectedFile.getName(), selectedFile.getName(), getMimeType(selectedFile.getPath()), selectedFile.getPath(), outputFile.getPath(), outputFile.length(), (new Date()).getTime(), selectedFile.getParentFile().getName()));
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        // copyFile removes the source itself, so success is judged by whether the
                        // destination now exists, and a row is written only then.
                        copyFile(selectedFile, outputFile);
                        if (outputFile.exists()) {
                            try {
                                hidePhotoDao.create(new HidePhoto((long) 0, selectedFile.getName(), selectedFile.getName(), getMimeType(selectedFile.getPath()), selectedFile.getPath(), outputFile.getPath(), outputFile.length(), (new Date()).getTime(), selectedFile.getParentFile().getName()));
                            } catch (SQLException e) {
                                e.printStackTrace();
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
