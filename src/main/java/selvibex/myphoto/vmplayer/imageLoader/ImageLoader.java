package selvibex.myphoto.vmplayer.imageLoader;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.ImageView;

import selvibex.myphoto.vmplayer.R;

public class ImageLoader {
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Shows the image at path. A null path takes the album art of the position-th album (1-based)
     * in the media store; the launcher icon stands in where there is no image.
     */
    public void DisplayImage(String path, ImageView imageView, int position) {
        if (path == null) {
            // Without the storage permission, or where the store has no album art column, the stub shows
            try {
                Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Audio.Albums.ALBUM_ART}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToPosition(position - 1)) {
                        path = cursor.getString(0);
                    }
                    cursor.close();
                }
            } catch (RuntimeException e) {
                path = null;
            }
        }
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.mipmap.ic_launcher);
        }
    }
}
