/*
 * Stands in for the media content provider in tests. onCreate builds three tables of the same
 * shape in one in-memory SQLite database. Each query, insert, delete and update call picks its
 * table from the URI path through table() and passes its other arguments straight to SQLite. All
 * calls on one provider instance share these tables, so rows a fixture inserts are the rows the
 * code under test later reads, updates or deletes.
 */
package com.lansatia.applock.photoMovieVault;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** MediaStore for the tests: one in-memory table each for images, videos and thumbnails. */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Passing null to create gives a database held only in memory, so each provider instance
        // starts with empty tables.
        db = SQLiteDatabase.create(null);
        for (String t : new String[]{"images", "video", "thumbs"}) {
            db.execSQL("CREATE TABLE " + t + " (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _display_name TEXT,"
                    + " date_modified INTEGER, _size INTEGER, mime_type TEXT, image_id INTEGER, video_id INTEGER)");
        }
        return true;
    }

    private static String table(Uri uri) {
        String path = uri.getPath();
        // Thumbnail paths are checked first because a video thumbnail path also contains a video
        // segment. Any path matching neither word falls back to images.
        return path.contains("thumbnails") ? "thumbs" : path.contains("/video/") ? "video" : "images";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query(table(uri), projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The row id SQLite returns is appended to the request URI; addToMediaStore parses it back
        // from there.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
