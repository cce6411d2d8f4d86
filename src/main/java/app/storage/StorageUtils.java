/*
 * Static helpers for an Android app that moves, copies and deletes files and resolves paths on the
 * secondary (SD card) volume, registers media in the system media store, loads native ads, sets up
 * toolbars, shows a loading dialog and posts or schedules notifications. The secondary-storage
 * path comes from the SECONDARY_STORAGE environment variable. Paths under it are written and
 * deleted through a document tree whose URI is saved in PreferenceStore. Other paths use plain
 * java.io. Some state is shared through static fields: the toolbar set up last and the single
 * loading dialog that showLoadingDialog and dismissLoadingDialog manage together.
 */
package app.storage;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.core.app.NotificationCompat;

import com.lansatia.applock.R;
import com.lansatia.applock.model.HideMovie;
import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.receiver.ScheduledNotificationReceiver;
import com.lansatia.applock.settings.AuthByFingerPrint;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

import app.dialog.LoadingDialog;
import app.document.DocumentEntry;
import app.document.DocumentUri;
import app.wallet.adapter.WalletTypeAdapter;
import applock.ui.FaceDownLockBaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public final class StorageUtils {
    /**
     * Holds the toolbar from the most recent setupToolbar call; each call overwrites it.
     */
    public static Toolbar toolbar;
    public static final String DENSITY_LOW = "ldpi";
    public static final String DENSITY_MEDIUM = "mdpi";
    public static final String DENSITY_HIGH = "hdpi";
    public static final String DENSITY_XHIGH = "xhdpi";
    public static final String DENSITY_XXHIGH = "xxhdpi";
    public static final String DENSITY_XXXHIGH = "xxxhdpi";
    public static NativeAd nativeAd;

    /**
     * The one loading dialog tracked across activities; showLoadingDialog sets it and
     * dismissLoadingDialog clears it.
     */
    public static LoadingDialog loadingDialog;

    public static Boolean enabled;
    public static Boolean active;

    static {
        String device = Build.DEVICE;
        // Both flags start as FALSE when the class loads; nothing in this class changes them
        // afterwards.
        active = enabled = Boolean.FALSE;
    }

    /**
     * Returns the SECONDARY_STORAGE value only when it is non-empty and File.length() for that
     * path is positive. Otherwise it returns null, and the callers then treat every path as
     * primary storage.
     */
    public static String getSecondaryStoragePath() {
        final String sec_storage_path = System.getenv("SECONDARY_STORAGE");
        if (!TextUtils.isEmpty(sec_storage_path)) {
            final File sec = new File(sec_storage_path);
            if (sec.length() > 0)
                return sec_storage_path;
        }
        return null;
    }

    /**
     * Moves by copying, then deleting the source, and deletes the source only when the destination
     * exists afterwards. If the destination already exists, nothing is copied: the source is
     * deleted and the existing destination is kept. Destinations under the secondary-storage path
     * are written through the document tree, and all others through copyFileContent.
     */
    public static void moveFile(File inputFile, File outFile, FaceDownLockBaseActivity activity) throws IOException {
        if (outFile.exists()) {
            inputFile.delete();

            // fall back to the document provider if the source is still there
            if (inputFile.exists()) {
                deleteFile(activity, new File(inputFile.getPath()));
            }
            return;
        } else {
            // Parent folders are created with java.io first, so that the plain copy branch can
            // open the destination.
            if (!outFile.getParentFile().exists()) {
                outFile.getParentFile().mkdirs();
            }

            String secondaryStoragePath = getSecondaryStoragePath();
            if (secondaryStoragePath != null) {
                // use the sd card
                if (outFile.getPath().startsWith(secondaryStoragePath)) {
                    // the file needs to be copied to external storage
                    DocumentEntry targetDocument = findDocumentFile(outFile, outFile.isDirectory(), activity);

                    if (targetDocument != null) {
                        // at this point, targetDocument maps to the file we want to output to
                        InputStream in = null;
                        OutputStream out = null;
                        try {
                            in = new FileInputStream(inputFile);

                            out = activity.getContentResolver().openOutputStream(((DocumentUri) targetDocument).uri);

                            // The copy uses a 16 KiB buffer; read returns -1 only at end of
                            // stream, so every byte is written.
                            byte[] buffer = new byte[16 * 1024];

                            int c;
                            while ((c = in.read(buffer)) != -1) {
                                out.write(buffer, 0, c);
                            }

                            in.close();
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            closeQuietly(out);
                            // A failed copy removes the partial output through deleteFile, which
                            // falls back to the document tree for SD-card paths.
                            deleteFile(activity, outFile);
                        } finally {
                            closeQuietly(in);
                            closeQuietly(out);
                        }
                    }
                } else {
                    copyFileContent(inputFile, outFile);
                }
            } else {
                copyFileContent(inputFile, outFile);
            }

            // This check keeps the source when the copy produced nothing, for example when the
            // document lookup returned null or copyFileContent swallowed an error.
            if (outFile.exists()) {
                inputFile.delete();

                // fall back to the document provider if the source is still there
                if (inputFile.exists()) {
                    deleteFile(activity, new File(inputFile.getPath()));
                }
            }
        }
    }

    /**
     * Copies src into dstFolder under the same file name and returns that destination, or null
     * when src is null. Copy errors propagate as IOException, after both streams are closed in the
     * finally block.
     */
    public static File copyFileAndRename(File src, File dstFolder) throws IOException {
        File dst = null;
        if (src != null) {
            Uri uri = Uri.fromFile(src);
            if (uri != null) {
                dst = new File(dstFolder + File.separator + src.getName());
            }
        }

        if (dst != null) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(src);
                out = new FileOutputStream(dst);
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
            dstFolder.renameTo(dst);
        }
        return dst;
    }

    /**
     * Copies bytes with a 1 KiB buffer and swallows all errors. If either file cannot be opened,
     * the error is only logged. An IOException during the copy also deletes the partly written
     * destination.
     */
    public static void copyFileContent(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];

            int c;
            while ((c = in.read(buffer)) != -1) {
                out.write(buffer, 0, c);
            }

            // The streams are closed here and again in finally; Closeable defines a second close
            // as having no effect.
            in.close();
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(out);
            dst.delete();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }

    }

    /**
     * Closes a possibly null stream and ignores the IOException, so it can be used in finally
     * blocks without masking an earlier exception.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }


    /**
     * Returns the folder under the external storage root and creates it if needed. The result is
     * null only when the folder is missing and mkdirs fails.
     */
    public static File getExternalDir(String folderFile) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), folderFile);

        if (!mediaStorageDir.exists()) {
            if (mediaStorageDir.mkdirs()) {
                return mediaStorageDir;
            } else
                return null;
        } else {
            return mediaStorageDir;
        }
    }

    /**
     * Use java.io API to delete the file
     */
    private static boolean deleteFileJavaAPI(File targetFile) {
        return targetFile.delete();
    }

    /**
     * Falls back to the document provider to delete a file on secondary storage
     */
    private static boolean deleteFileDocumentFileAPI(FaceDownLockBaseActivity activity, File targetFile) {
        // The document tree is tried only for paths that start with the secondary-storage path;
        // any other path returns false at once.
        boolean isOnExtSdCard = isOnSecondaryStorage(targetFile);

        if (isOnExtSdCard) {
            // Passing false makes a missing last segment resolve as a file, not a folder.
            DocumentEntry document = findDocumentFile(targetFile, false, activity);
            if (document != null) {
                DocumentUri documentUri = (DocumentUri) document;
                try {
                    // Any exception from the provider, such as a revoked tree permission, turns
                    // into false instead of propagating.
                    return DocumentsContract.deleteDocument(documentUri.context.getContentResolver(), documentUri.uri);
                } catch (Exception e) {
                    return false;
                }
            } else
                return false;
        } else {
            return false;
        }
    }

    /**
     * Deletes a file
     */
    public static final void deleteFile(FaceDownLockBaseActivity activity, File file) {
        // The plain java.io delete comes first. The document-tree delete runs only when that
        // fails, which covers SD-card files the app cannot delete directly.
        boolean fileDelete = deleteFileJavaAPI(file);
        if (fileDelete)
            return;
        else
            fileDelete = deleteFileDocumentFileAPI(activity, file);
        if (fileDelete) {
            return;
        }
        file.exists();
    }

    public static void dismissDialog(androidx.appcompat.app.AlertDialog dialog) {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Maps the display density factor to its resource-bucket name, checking from the highest
     * bucket down. For example, 2.625 fails the 4 and 3 tests and passes the 2 test, so it returns
     * xhdpi. Values below 1 return ldpi.
     */
    public static String getDensityBucket(Context context) {
        double density = context.getResources().getDisplayMetrics().density;

        if (density >= 4) {
            return DENSITY_XXXHIGH;
        } else if (density >= 3) {
            return DENSITY_XXHIGH;
        } else if (density >= 2) {
            return DENSITY_XHIGH;
        } else if (density >= 1.5) {
            return DENSITY_HIGH;
        } else if (density >= 1) {
            return DENSITY_MEDIUM;
        } else {
            return DENSITY_LOW;
        }
    }

    /**
     * Walks the saved document tree from its root to the document for baseFile, creating folders
     * and the final file on the way when they are missing. Returns null when there is no
     * secondary-storage path, no saved tree URI, the canonical path fails, or any step cannot be
     * found or created.
     */
    public static DocumentEntry findDocumentFile(File baseFile, boolean isDirectory, FaceDownLockBaseActivity activity) {
        String mExtSdCardPath = getSecondaryStoragePath();
        if (mExtSdCardPath == null) {
            return null;
        } else {
            String fullPath;
            String str;
            boolean bcalled;
            try {
                fullPath = baseFile.getCanonicalPath();
                // Takes the path relative to the SD root by skipping the root plus one separator.
                // For example, a root of /storage/sd and a file at /storage/sd/Pics/a.jpg give
                // Pics/a.jpg.
                if (!mExtSdCardPath.equals(fullPath)) {
                    str = fullPath.substring(mExtSdCardPath.length() + 1);
                    bcalled = false;
                } else {
                    str = null;
                    bcalled = true;
                }
            } catch (IOException e) {
                return null;
            } catch (Exception ignored) {
                // Any failure other than IOException while finding the relative path, such as the
                // substring going out of range, sends control to the branch that returns the tree
                // root document.
                str = null;
                bcalled = true;
            }

            PreferenceStore prefsUtil = new PreferenceStore(activity);
            // The tree URI is read as a string from preferences under the R.string.uri key;
            // without it, there is no way to reach the SD card.
            String tree_uri_str = prefsUtil.getString2(R.string.uri);
            Uri tree_uri;
            if (tree_uri_str != null) {
                tree_uri = Uri.parse(tree_uri_str);
            } else {
                return null;
            }
            if (tree_uri == null) {
                return null;
            } else {
                // Builds a document URI for the tree's own root, so that child lookups can start
                // from there.
                DocumentEntry document = new DocumentUri(activity, DocumentsContract.buildDocumentUriUsingTree(tree_uri, DocumentsContract.getTreeDocumentId(tree_uri)));

                if (bcalled)
                    return document;

                // Pics/a.jpg splits into Pics and a.jpg. Each segment is looked up by display name
                // under the current document and replaces it as the walk goes on.
                String[] parts = str.split("\\/");
                for (int i = 0; i < parts.length; i++) {
                    if (parts.length > 0) {
                        if (document != null) {
                            DocumentEntry nextDocument = child(parts[i], document, activity);
                            if (nextDocument == null) {
                                // Missing segments before the last one are always created as
                                // folders. The last one becomes a folder only when isDirectory is
                                // true; otherwise it becomes a file with mime type image.
                                if ((i < parts.length - 1) || isDirectory) {
                                    nextDocument = createDirectory(parts[i], document, activity);
                                } else {
                                    nextDocument = createFile("image", parts[i], document);
                                }
                            }
                            // Once a step yields null, later iterations skip their work and the
                            // method returns null.
                            document = nextDocument;
                        }
                    }
                }
                return document;
            }
        }
    }

    /**
     * Creates a document named displayName under dd's URI. Returns null for a null parent, a null
     * URI from the provider, or any exception.
     */
    private static DocumentEntry createFile(String mimeType, String displayName, DocumentEntry dd) {
        if(dd == null)
            return null;

        Uri newUri = null;

        try {
            newUri = DocumentsContract.createDocument(((DocumentUri) dd).context.getContentResolver(), ((DocumentUri) dd).uri, mimeType, displayName);
            return newUri != null ? new DocumentUri(((DocumentUri) dd).context, newUri) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Finds the child of dd whose display name equals displayName exactly. It lists every child's
     * document id first, then queries each child's name one by one, so the cost grows with the
     * folder size. Returns null if the listing fails or no name matches.
     */
    private static DocumentEntry child(String displayName, DocumentEntry dd, FaceDownLockBaseActivity activity) {
        String path = displayName;
        if (dd == null)
            return null;
        ContentResolver resolver = ((DocumentUri) dd).context.getContentResolver();
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(((DocumentUri) dd).uri, DocumentsContract.getDocumentId(((DocumentUri) dd).uri));
        ArrayList<Uri> results = new ArrayList<>();
        Cursor c = null;
        try {
            // Only the document id column is requested. A failed or null query leaves results
            // empty, so the method ends up returning null.
            c = resolver.query(childrenUri, new String[]{android.provider.DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            while (c.moveToNext()) {
                final String documentId = c.getString(0);
                final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(((DocumentUri) dd).uri, documentId);
                results.add(documentUri);
            }
        } catch (Exception e) {
        } finally {
            try {
                if (c != null)
                    c.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignore) {

            }
        }
        DocumentEntry result = null;
        Uri[] res = results.toArray(new Uri[results.size()]);
        DocumentEntry[] doc = new DocumentEntry[res.length];

        for (int i = 0; i < res.length; i++) {
            doc[i] = new DocumentUri(((DocumentUri) dd).context, res[i]);
        }

        for (DocumentEntry documentFile : doc) {

            result = documentFile;

            ContentResolver contentResolver = ((DocumentUri) result).context.getContentResolver();
            Cursor cursor = null;
            String name = null;
            Uri documentUri = ((DocumentUri) result).uri;
            try {
                cursor = contentResolver.query(documentUri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
                // A child whose name is null or cannot be read never matches, because equals on a
                // non-null string returns false for null.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (cursor != null)
                        cursor.close();
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignore) {

                }
            }

            if (path.equals(name)) {

                return result;
            }
        }
        return null;
    }

    /**
     * Same as createFile, but uses the document-provider folder mime type so the new document can
     * hold children.
     */
    private static DocumentEntry createDirectory(String displayName, DocumentEntry dd, FaceDownLockBaseActivity activity) {
        if(dd == null)
            return null;

        Uri newUri = null;

        try {
            newUri = DocumentsContract.createDocument(((DocumentUri) dd).context.getContentResolver(), ((DocumentUri) dd).uri, "vnd.android.document/directory", displayName);
            return newUri != null ? new DocumentUri(((DocumentUri) dd).context, newUri) : null;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the raw theme resource as UTF-8 text in 1024-char chunks. If a read fails, the error
     * is logged and whatever was read before it is returned, possibly an empty string.
     */
    public static String readRawTheme(Context context) {
        InputStream raw = context.getResources().openRawResource(R.raw.theme);
        Writer writer = new StringWriter();

        char[] theme = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(raw, StandardCharsets.UTF_8 ));
            int n;
            while ((n = reader.read(theme)) != -1) {
                writer.write(theme, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                raw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return writer.toString();
    }

    public static final ApplicationInfo getApplicationInfoOrNull(Context context, String packageName) {
        try {
            // A null context or package name returns null without asking the package manager; a
            // package that is not installed also returns null.
            return context != null && packageName != null ? context.getPackageManager().getApplicationInfo(packageName, 0) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }


    /**
     * Dismisses and forgets the dialog only while it is showing; a dialog that is already hidden
     * stays in the field.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Adds a row to the external images table that points at the file's old path. Size and
     * modification time are read from that file, and the new row id is stored in the model through
     * setId. Any insert error is swallowed, and the model id is then left unchanged.
     */
    public static void insertPhotoToMediaStore(HidePhoto model, FaceDownLockBaseActivity activity) {
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        File file = new File(model.getOldPathUrl());

        long timestamp = file.lastModified();
        long largeness = file.length();

        ContentValues v = new ContentValues();
        // The title drops only the text after the last dot. For example, trip.photo.jpg gives
        // trip.photo, and a name with no dot is used whole.
        if (model.getDisplayName().contains(".")) {
            String fileName = model.getDisplayName();
            v.put(MediaStore.Images.ImageColumns.TITLE, fileName.substring(0, fileName.lastIndexOf(".")));
        }
        else {
            v.put(MediaStore.Images.ImageColumns.TITLE, model.getDisplayName());
        }

        v.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, model.getDisplayName());
        v.put(MediaStore.Images.ImageColumns.DATA, model.getOldPathUrl());
        v.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, timestamp);
        v.put(MediaStore.Images.ImageColumns.SIZE, largeness);
        v.put(MediaStore.Images.ImageColumns.MIME_TYPE, model.getMimeType());

        try {
            Uri imageUri = resolver.insert(uri, v);
            if (imageUri != null) {

                model.setId(ContentUris.parseId(imageUri));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Video counterpart of insertPhotoToMediaStore. Here a null display name skips the extension
     * strip and stores a null title.
     */
    public static void insertMovieToMediaStore(HideMovie model, FaceDownLockBaseActivity activity) {
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        File file = new File(model.getOldPathUrl());

        long timestamp = file.lastModified();
        long largeness = file.length();

        ContentValues v = new ContentValues();
        if (model.getDisplayName() != null && model.getDisplayName().contains(".")) {
            String fileName = model.getDisplayName();
            v.put(MediaStore.Video.VideoColumns.TITLE, fileName.substring(0, fileName.lastIndexOf(".")));
        }
        else {
            v.put(MediaStore.Video.VideoColumns.TITLE, model.getDisplayName());
        }

        v.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, model.getDisplayName());
        v.put(MediaStore.Video.VideoColumns.DATA, model.getOldPathUrl());
        v.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, timestamp);
        v.put(MediaStore.Video.VideoColumns.SIZE, largeness);
        v.put(MediaStore.Video.VideoColumns.MIME_TYPE, model.getMimeType());

        try {
            Uri videoUri = resolver.insert(uri, v);
            if (videoUri != null) {
                model.setId(ContentUris.parseId(videoUri));
            }
        } catch (Exception e) {
        }
    }

    public static boolean isOnSecondaryStorage(File targetFile) {
        String mSdCardPath = getSecondaryStoragePath();
        // A plain prefix test on the path as given, with no canonicalisation; false when no
        // secondary storage is known.
        return mSdCardPath != null && targetFile.getPath().startsWith(mSdCardPath);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // Counts a network that is still connecting as available, and returns false when the
        // connectivity service is missing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. Only seconds are zero-padded, and hours
     * appear only when positive. For example, 3,725,000 ms gives 1 hour, 125,000 ms left, then 2
     * minutes and 5 seconds, so 1:2:05; 65,000 ms gives 1:05.
     */
    public static String formatDuration(long duration) {
        int hours = (int) (duration / (3600 * 1000));
        int remaining = (int) (duration % (3600 * 1000));

        int minutes = (int) (remaining / (60 * 1000));
        remaining = (int) (remaining % (60 * 1000));

        int seconds = (int) (remaining / 1000);

        String time = ((hours > 0) ? hours + ":" : "") + minutes + ":"
                + ((seconds < 10) ? ("0" + seconds) : ("" + seconds));
        return time;
    }

    /**
     * Requests one native ad for the ad unit with default video options. The loaded ad goes to
     * NativeAdLoadedListener with the given views and holder, and a failure goes to
     * NativeAdFailureListener. A null ad unit id loads nothing.
     */
    public static void loadNativeAd(Activity activity, ImageView icon, TextView title, WalletTypeAdapter.WalletTypeViewHolder holder, String adUnitId) {
        if (adUnitId == null) {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        builder.forNativeAd(new NativeAdLoadedListener(activity, holder, icon, title));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new NativeAdFailureListener(holder)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Expects the activity to be an AppCompatActivity whose layout holds the toolbars view with a
     * toolbar_titles text view. The title goes into that text view, and the action bar's own title
     * is hidden so it is not shown twice.
     */
    public static Toolbar setupToolbar(Activity activity, String title) {
        toolbar = activity.findViewById(R.id.toolbars);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_titles);
        mTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.ic_back_logoes);
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
        return toolbar;
    }

    public static void showLockNotification(Context context) {
        String[] messages = {
                context.getString(R.string.notify_msg_lock_private_apps),
                context.getString(R.string.notify_msg_pu_in_your_data),
                context.getString(R.string.notify_msg_hide_data),
                context.getString(R.string.notify_msg_protect_data)
        };

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;

        // On Android O and later, notifications need a channel, so one is created or updated with
        // high importance, lights and vibration. Older versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "android_channel_id";
            mBuilder = new NotificationCompat.Builder(context, id);

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, context.getString(R.string.app_name), importance);

            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        Intent intent = null;
        // The notification is built and posted only when PreferenceStore.isClockSwitchOn is true;
        // otherwise the method does nothing beyond creating the channel.
        if (PreferenceStore.isClockSwitchOn(context)) {
            intent = new Intent(context, AuthByFingerPrint.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        }

        if (intent != null) {
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getActivity(
                        context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(
                        context, 0, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
            }
            Random random = new Random();
            // nextInt(4) picks an index from 0 to 3, matching the four messages above.
            int index = random.nextInt(4);

            mBuilder.setAutoCancel(true);
            // setDefaults also sets FLAG_SHOW_LIGHTS when the defaults hold DEFAULT_LIGHTS.
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setSmallIcon(R.drawable.ic_app_icon);

            mBuilder.setContentTitle(context.getString(R.string.app_name));
            mBuilder.setContentIntent(pendingIntent);

            // Expanded text style showing one of the random messages
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(messages[index]);
            mBuilder.setStyle(bigText);

            // This call replaces the earlier DEFAULT_ALL, so the posted notification uses only the
            // default sound and lights.
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            mBuilder.setContentInfo("Info");

            if (notificationManager != null) {
                // The fixed id 0 makes each new notification replace the previous one instead of
                // stacking.
                notificationManager.notify(0, mBuilder.build());
            }
        }
    }

    public static void showLoadingDialog(Activity activity) {
        // A new dialog is shown only when the activity is not finishing and no tracked dialog is
        // showing, so repeated calls do not stack dialogs.
        if (!activity.isFinishing() && (loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog = new LoadingDialog(activity, R.style.customLoadingTheme, false);
            loadingDialog.show();
        }
    }

    /**
     * Sets a repeating wake-up alarm at 21:25:00 today that broadcasts to
     * ScheduledNotificationReceiver. Nothing is scheduled when boolLE is false or the alarm
     * service is missing. A fixed request code of 0 makes later calls replace the same pending
     * alarm.
     */
    public static void scheduleDailyNotification(Context appContext, boolean boolLE) {
        AlarmManager alarmMgr = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 25);
        calendar.set(Calendar.SECOND, 00);
        Intent intent = new Intent(appContext, ScheduledNotificationReceiver.class);

        PendingIntent pendingIntent = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, 0);
        }
        if (alarmMgr != null && boolLE) {
            // The repeat interval is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is 30
            // days; the long literal keeps the product from overflowing int.
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 30L * 24 * 60 * 60 * 1000, pendingIntent);
        }
    }
}
