/*
 * Builds one tappable list from a media store query, with the query URI, selection and play type
 * kept in protected fields that a subclass may change in setScreen. onCreate sets the screen
 * first, then lists right away if storage read is granted, or else after the permission callback.
 * show fills the parallel titles and items lists and sets showingFolders, which onItemClick reads
 * to either list one folder's songs or start a viewer on the tapped URI.
 */
package selvibex.myphoto.vmplayer.ui.activities;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

import selvibex.myphoto.vmplayer.Gora_UtilTheme_mp;
import selvibex.myphoto.vmplayer.R;

/**
 * Lists the device's songs ("music_key" 0) or the folders that hold them ("music_key" 1). A tap
 * plays a song or lists a folder's songs.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    protected Uri mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    protected String mediaType = "audio/*";
    /**
     * Keeps only rows whose is_music flag is nonzero; rows flagged 0, like the alarm in MediaTest,
     * are left out.
     */
    protected String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
    ListView mediaList;
    boolean showingFolders;
    // The rows' titles, and what each row holds: a content URI, or a folder's path
    final ArrayList<String> titles = new ArrayList<>();
    /**
     * show clears and fills both lists together, so index i in one matches index i in the other;
     * onItemClick relies on this.
     */
    final ArrayList<String> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookup and the query below: it sets the content view and, in a
        // subclass, the query fields.
        setScreen();
        mediaList = findViewById(R.id.media_list);
        mediaList.setOnItemClickListener(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            show(null);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    protected void setScreen() {
        setContentView(R.layout.activity_music);
        Gora_UtilTheme_mp.setMusicTheme(this, findViewById(R.id.drawer_layout));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; only the first result decides whether the list is
        // filled. A denial leaves the list without an adapter.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            show(null);
        }
    }

    /**
     * Lists the songs of folder, or with a null folder every song, or the folders for "music_key" 1.
     */
    void show(String folder) {
        // Folders show only for the top-level call. show(path) from a folder tap always lists
        // songs, so a second tap plays a song instead of opening a folder.
        showingFolders = folder == null && getIntent().getIntExtra("music_key", 0) == 1;
        titles.clear();
        items.clear();
        // The sorted set drops duplicate parents, so /music/rock/b.mp3 and /music/rock/g.mp3 yield
        // one /music/rock entry, and folders come out in path order.
        TreeSet<String> folders = new TreeSet<>();
        Cursor cursor = getContentResolver().query(mediaUri, new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATA}, selection, null, MediaStore.MediaColumns.TITLE);
        while (cursor != null && cursor.moveToNext()) {
            String parent = new File(cursor.getString(2)).getParent();
            folders.add(parent);
            // The parent must equal folder exactly, so songs in subfolders of a tapped folder are
            // not listed.
            if (!showingFolders && (folder == null || folder.equals(parent))) {
                titles.add(cursor.getString(1));
                items.add(ContentUris.withAppendedId(mediaUri, cursor.getLong(0)).toString());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (showingFolders) {
            for (String path : folders) {
                // Shows only the last path segment, for example /music/rock as rock, while items
                // keeps the full path for the next show call.
                titles.add(new File(path).getName());
                items.add(path);
            }
        }
        mediaList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (showingFolders) {
            show(items.get(position));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(items.get(position)), mediaType));
        }
    }
}
