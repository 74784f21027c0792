package selvibex.myphoto.vmplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

public class Gora_UtilTheme_mp {

    /**
     * Positions saved under "BackgroundTheme" index this array, so reordering or removing entries
     * changes which image a saved position shows. Valid positions are 0 to 15.
     */
    public static Integer[] Gora_mThemeIds = {
            R.drawable.music_bg1,
            R.drawable.music_bg2,
            R.drawable.music_bg3,
            R.drawable.music_bg4,
            R.drawable.music_bg5,
            R.drawable.music_bg6,
            R.drawable.music_bg7,
            R.drawable.music_bg8,
            R.drawable.music_bg9,
            R.drawable.music_bg10,
            R.drawable.music_bg11,
            R.drawable.music_bg12,
            R.drawable.music_bg13,
            R.drawable.music_bg14,
            R.drawable.music_bg15,
            R.drawable.music_bg16
    };

    public static int mBmp;
    private static int window_width;
    private static int window_height;
    /**
     * Stores the default display's size in pixels in the static fields, replacing any earlier
     * values.
     */
    public static void getWindowWidthHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        window_width = size.x;
        window_height = size.y;
    }

    /**
     * Fills a targetWidth x targetHeight ARGB_8888 bitmap, which starts transparent. Scaling to
     * the height overflows wide sources, which are cropped; scaling to the width can leave
     * transparent bands above and below.
     */
    public static Bitmap resizeBitmapFitXY(int targetWidth, int targetHeight, Bitmap bitmap) {
        Bitmap bitmap_new = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        Canvas canvas = new Canvas(bitmap_new);

        float scale;
        float dx = 0, dy = 0;

        // Scale to the target height for landscape sources, to the target width otherwise, and center the rest
        if(bitmapWidth > bitmapHeight) {
            // With a 2000x1000 source into 1080x1920, scale = 1.92 and the scaled width is 3840,
            // so dx = (1080 - 3840) / 2 = -1380 and both sides are cropped equally.
            scale = targetHeight / bitmapHeight;
            dx = (targetWidth - bitmapWidth * scale) * 0.5f;
        }
        else {
            // Square sources take this branch. A 1000x1200 source into 1080x1920 gives scale 1.08,
            // height 1296 and dy = 312.
            scale = targetWidth / bitmapWidth;
            dy = (targetHeight - bitmapHeight * scale) * 0.5f;
        }

        Matrix matrix = new Matrix();
        matrix.postTranslate(dx, dy);
        // preScale applies the scale before the earlier postTranslate, so dx and dy are in target
        // pixels, as computed above.
        matrix.preScale(scale, scale);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        canvas.drawBitmap(bitmap, matrix, paint);

        return bitmap_new;
    }

    /**
     * With 400x300 into 200x200, scale = max(0.5, 0.667) = 0.667, so the scaled size is about
     * 267x200 and left is about -33. The overflow is cropped evenly.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int newWidth, int newHeight) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        float scale = Math.max(xScale, yScale);

        // Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;

        // The target rectangle for the new, scaled version of the source bitmap
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }

    public static void setMainScreenDrawer(Context context, ImageView imageView) {
        getWindowWidthHeight(context);
        String FilePath = PreferenceManager.getDefaultSharedPreferences(context).getString("BackgroundFilepath", "");
        File file = new File(FilePath);
        // check whether the custom background file exists
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            int theme_Position = PreferenceManager.getDefaultSharedPreferences(context).getInt("BackgroundTheme", 0);
            // 1000 selects the custom file's bitmap. Any other value indexes Gora_mThemeIds, even
            // when a custom file exists.
            if (theme_Position != 1000) {
                imageView.setImageResource(Gora_mThemeIds[theme_Position]);
            } else {
                // Clears the foreground image so the custom background set below is visible.
                imageView.setImageResource(android.R.color.transparent);
                imageView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            }
        } else {
            int theme_Position = PreferenceManager.getDefaultSharedPreferences(context).getInt("BackgroundTheme", 0);
            // Without a custom file, the stored position is used directly as an index; a custom
            // position (1000) whose file is gone falls back to the first background.
            imageView.setImageResource(Gora_mThemeIds[theme_Position == 1000 ? 0 : theme_Position]);

        }
    }

    public static void setMainScreenTheme(Context context, RelativeLayout relativeLayout) {

        String FilePath = PreferenceManager.getDefaultSharedPreferences(context).getString("BackgroundFilepath", "");
        File file = new File(FilePath);
        // check whether the custom background file exists
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // Resized to a fixed 1080x1920 rather than to the measured window size.
            Bitmap reSize = resizeBitmapFitXY(1080, 1920, bitmap);
            int theme_Position = PreferenceManager.getDefaultSharedPreferences(context).getInt("BackgroundTheme", 0);
            if (theme_Position != 1000) {
                relativeLayout.setBackgroundResource(Gora_mThemeIds[theme_Position]);
            } else {
                relativeLayout.setBackground(new BitmapDrawable(context.getResources(), reSize));
            }
        } else {
            int theme_Position = PreferenceManager.getDefaultSharedPreferences(context).getInt("BackgroundTheme", 0);
            relativeLayout.setBackgroundResource(Gora_mThemeIds[theme_Position == 1000 ? 0 : theme_Position]);
        }
    }

    public static void setMusicTheme(Context context, DrawerLayout drawerLayout) {
        getWindowWidthHeight(context);
        String FilePath = PreferenceManager.getDefaultSharedPreferences(context).getString("BackgroundFilepath", "");
        File file = new File(FilePath);
        // check whether the custom background file exists
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            int theme_Position = PreferenceManager.getDefaultSharedPreferences(context).getInt("BackgroundTheme", 0);
            if (theme_Position != 1000) {
                drawerLayout.setBackgroundResource(Gora_mThemeIds[theme_Position]);
            } else {
                drawerLayout.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            }
        } else {
            int theme_Position = PreferenceManager.getDefaultSharedPreferences(context).getInt("BackgroundTheme", 0);
            drawerLayout.setBackgroundResource(Gora_mThemeIds[theme_Position == 1000 ? 0 : theme_Position]);

        }
    }



}
