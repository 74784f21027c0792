/*
 * Checks under Robolectric that a background chosen on the theme screen reaches the home screen
 * through default shared preferences. Each test opens the theme screen from home with themes(),
 * picks a grid item or a gallery image, then reads the stored keys and home's drawables through
 * homeTheme(). Grid picks store their position, and gallery picks store 1000 plus the path of a
 * copied file.
 */
package selvibex.myphoto.vmplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    final ActivityController<Gora_VidMusicMainActivity_mp> home = HomeTest.home();
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(home.get());

    /**
     * Selecting drawer item 1 on home starts the theme screen, and the captured intent is replayed
     * into a fully set up theme activity.
     */
    Activity themes() {
        home.get().onItemSelected(1);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        return Robolectric.buildActivity(Gora_ThemeActivity_mp.class, intent).setup().get();
    }

    ImageView homeTheme() {
        // Home is paused and resumed before its view is read because the assertions expect a
        // background chosen in the other activity to show on home after that cycle.
        home.pause().resume();
        return home.get().findViewById(R.id.img_main_screen_theme);
    }

    @Test
    public void pickedBackgroundShowsOnHome() {
        Activity themes = themes();
        for (int position : new int[]{3, 7}) {
            ((GridView) themes.findViewById(R.id.theme_grid)).performItemClick(null, position, position);
            assertEquals(position, preferences.getInt("BackgroundTheme", -1));
            int id = Gora_UtilTheme_mp.Gora_mThemeIds[position];
            assertEquals(id, shadowOf(homeTheme().getDrawable()).getCreatedFromResId());
            assertEquals(id, shadowOf(((ImageView) home.get().findViewById(R.id.img_main_screen_drawer)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void galleryImageIsCopiedAndShowsOnHome() throws Exception {
        Activity themes = themes();
        themes.findViewById(R.id.btn_gallery).performClick();
        Intent pick = shadowOf(themes).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File image = File.createTempFile("picked", ".png");
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));

        shadowOf(themes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        File copy = new File(themes.getFilesDir(), "background");
        assertEquals(1000, preferences.getInt("BackgroundTheme", -1));
        assertEquals(copy.getAbsolutePath(), preferences.getString("BackgroundFilepath", null));
        // Equal lengths check that the copy holds the whole picked file, and a width of 30 shows
        // home uses that image as a bitmap background.
        assertEquals(image.length(), copy.length());
        assertEquals(30, ((BitmapDrawable) homeTheme().getBackground()).getBitmap().getWidth());
    }

    @Test
    public void lostGalleryFileFallsBackToFirstBackground() {
        preferences.edit().putInt("BackgroundTheme", 1000).commit();
        // The value 1000 with no stored file path must fall back to music_bg1.
        assertEquals(R.drawable.music_bg1, shadowOf(homeTheme().getDrawable()).getCreatedFromResId());
        Activity themes = themes();
        // Nothing is asserted after this call, so it only checks that applying the theme with the
        // lost file does not throw.
        Gora_UtilTheme_mp.setMusicTheme(themes, new DrawerLayout(themes));
    }

    @Test
    public void cancelledPickChangesNothing() {
        Activity themes = themes();
        themes.findViewById(R.id.btn_gallery).performClick();
        // Cancelling with null data must leave both keys absent, which relies on Robolectric
        // resetting shared preferences between tests.
        shadowOf(themes).receiveResult(shadowOf(themes).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(preferences.contains("BackgroundTheme"));
        assertFalse(preferences.contains("BackgroundFilepath"));
    }
}
