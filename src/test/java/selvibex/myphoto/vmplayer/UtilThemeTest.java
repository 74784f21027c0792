package selvibex.myphoto.vmplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilThemeTest {
    /**
     * Red on the left half, blue on the right, so the pixel where they meet shows the offset.
     */
    static Bitmap halves(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(bitmap).drawRect(width / 2f, 0, width, height, blue);
        return bitmap;
    }

    @Test
    public void resizeBitmapFitXYCropsWideSourcesAndBandsTallOnes() {
        // 2000x1000: scale 1.92, dx -1380, so the source's middle lands on x 540
        Bitmap wide = Gora_UtilTheme_mp.resizeBitmapFitXY(1080, 1920, halves(2000, 1000));
        assertEquals(1080, wide.getWidth());
        assertEquals(1920, wide.getHeight());
        assertEquals(Color.RED, wide.getPixel(530, 960));
        assertEquals(Color.BLUE, wide.getPixel(550, 960));
        assertEquals(Color.BLUE, wide.getPixel(1079, 0));

        // 1000x1200: scale 1.08, height 1296, dy 312
        Bitmap tall = Gora_UtilTheme_mp.resizeBitmapFitXY(1080, 1920, halves(1000, 1200));
        assertEquals(Color.TRANSPARENT, tall.getPixel(100, 305));
        assertEquals(Color.RED, tall.getPixel(100, 318));
        assertEquals(Color.RED, tall.getPixel(100, 1602));
        assertEquals(Color.TRANSPARENT, tall.getPixel(100, 1614));
    }

    @Test
    public void scaleCenterCropCoversAndCropsEvenly() {
        // 400x300 into 200x200: scale 0.667, width 267, left -33, so the middle lands on x 100
        Bitmap crop = Gora_UtilTheme_mp.scaleCenterCrop(halves(400, 300), 200, 200);
        assertEquals(200, crop.getWidth());
        assertEquals(200, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 0));
        assertEquals(Color.RED, crop.getPixel(95, 199));
        assertEquals(Color.BLUE, crop.getPixel(105, 199));
        assertEquals(Color.BLUE, crop.getPixel(199, 0));
    }
}
