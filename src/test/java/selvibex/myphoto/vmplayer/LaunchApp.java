/*
 * Produces a picture of the home screen as it looks after launch. The splash's started intent
 * builds home, and the decor view of home's window is drawn into a bitmap at its laid-out size.
 */
package selvibex.myphoto.vmplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host: the launcher, then the screen it opens, drawn to
 * target/home.png. Run with: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /**
     * The class-level NATIVE graphics mode makes draw() paint real pixels into the bitmap.
     */
    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(Gora_VidMusicSplashActivity_mp.class).setup().get();
        Activity home = Robolectric.buildActivity(Gora_VidMusicMainActivity_mp.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        View screen = home.getWindow().getDecorView();
        // The decor view has a nonzero size only because setup() laid out the window; a zero width
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
