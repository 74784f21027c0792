/*
 * Lets the user set the main-screen background and reapplies it at once. A grid tap stores the
 * tapped index, while a gallery pick is first copied into app storage and then stored as value
 * 1000 with the copy's path. Both routes end in saveTheme, which writes the default shared
 * preferences and then calls Gora_UtilTheme_mp.setMainScreenTheme on theme_root, so theme_root
 * must be set in onCreate before any save can run.
 */
package selvibex.myphoto.vmplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks the background: one of Gora_mThemeIds, or an image from the gallery.
 */
public class Gora_ThemeActivity_mp extends AppCompatActivity {
    /**
     * Request code that ties the gallery result in onActivityResult back to the picker started
     * below.
     */
    private static final int PICK_IMAGE = 1;
    RelativeLayout theme_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gora_theme_mp);
        theme_root = findViewById(R.id.theme_root);
        Gora_UtilTheme_mp.setMainScreenTheme(this, theme_root);

        GridView grid = findViewById(R.id.theme_grid);
        // The layout resource 0 is never inflated, because getView builds its own ImageView for
        // every cell.
        grid.setAdapter(new ArrayAdapter<Integer>(this, 0, Gora_UtilTheme_mp.Gora_mThemeIds) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused as they come, but each call still resets size, scale
                // and image, so a reused view never keeps an earlier cell's picture.
                ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                // 300 is in pixels, so the cell height does not scale with screen density.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(getItem(position));
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                saveTheme(position, null);
            }
        });
        findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
    }

    // The picked image is copied, so the background stays when the original goes
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a URI leaves the saved theme
        // untouched.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Every pick writes to the same file name, so a new pick replaces the previous copy.
        File file = new File(getFilesDir(), "background");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read or write failure nothing is saved, and the earlier theme stays in place.
            return;
        }
        saveTheme(1000, file.getAbsolutePath());
    }

    void saveTheme(int position, String filePath) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("BackgroundTheme", position);
        // A null path, as from a grid tap, leaves any earlier BackgroundFilepath stored; only
        // BackgroundTheme changes.
        if (filePath != null) {
            editor.putString("BackgroundFilepath", filePath);
        }
        // apply() updates the in-memory preferences at once and writes to disk later, so a read
        // made right after this call already sees the new values.
        editor.apply();
        Gora_UtilTheme_mp.setMainScreenTheme(this, theme_root);
    }
}
