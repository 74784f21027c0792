/*
 * Serves media store queries for Robolectric tests from an in-memory SQLite database. setup
 * registers it under the "media" authority that the MediaStore URIs use, add inserts through the
 * app's content resolver, and table maps each URI onto one of the three tables.
 */
package selvibex.myphoto.vmplayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The media store for tests: an in-memory table for each of audio/media, video/media, audio/albums.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    static void setup() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /**
     * Adds a row of column, value pairs and returns its content URI.
     */
    static Uri add(Uri table, Object... pairs) {
        ContentValues values = new ContentValues();
        // Arguments alternate column name and value, so an odd count throws on the missing value.
        // Every value is stored as its String form; for example, is_music 1 is stored as "1".
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    }

    private static String table(Uri uri) {
        // Joins the second and third path segments; for example, external/audio/media gives
        // audiomedia.
        return uri.getPathSegments().get(1) + uri.getPathSegments().get(2);
    }

    @Override
    public boolean onCreate() {
        // A null path opens an in-memory database, so the data lasts only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"audiomedia", "videomedia", "audioalbums"}) {
            // All three tables share one schema. INTEGER affinity turns the stored string "1" back
            // into a number, so the is_music != 0 filter works.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT, is_music INTEGER, album_art TEXT)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns the table URI with the new row id appended; tests compare this against the data
        // of a tap's intent.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
