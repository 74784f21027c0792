/*
 * Robolectric tests of the home screen: launch from the splash, theme and album art, the home
 * buttons with ads on and off, the navigation drawer rows, and back. The helpers build the home
 * activity and pop started intents one at a time, so each check sees exactly the activity its
 * click started.
 */
package selvibex.myphoto.vmplayer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import gifts.helsy.new_adspage2.AdsMainActivity;
import selvibex.myphoto.vmplayer.ui.activities.MainActivity;
import selvibex.myphoto.vmplayer.videoplayer.new_Video_MainActivity_year;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * isActive_adMob is static, so a test that switches it off would otherwise leak that state
     * into later tests.
     */
    @After
    public void activateAds() {
        Gora_Const_mp.isActive_adMob = true;
    }

    /**
     * setup() drives the activity through create, start and resume and makes it visible.
     */
    static ActivityController<Gora_VidMusicMainActivity_mp> home() {
        return Robolectric.buildActivity(Gora_VidMusicMainActivity_mp.class).setup();
    }

    static Class<?> opened(Activity activity) throws Exception {
        // Removes the intent from the started queue, so a second call sees only a later start.
        // Returns null when nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void launcherOpensHomeWithTypefaceThemeAndAlbumArt() throws Exception {
        File art = File.createTempFile("art", ".png");
        // A 4 by 3 bitmap, whose width the test later checks on the first photo view.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(art));
        FakeMediaStore.setup();
        // Only one album row exists, so only the first album position has art.
        FakeMediaStore.add(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, "album_art", art.getPath());
        // Theme 2 must be stored before home is built; the test expects it to show music_bg3.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("BackgroundTheme", 2).apply();

        Activity splash = Robolectric.buildActivity(Gora_VidMusicSplashActivity_mp.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        // Home is built from the intent the splash started, as on a real launch.
        Gora_VidMusicMainActivity_mp home = Robolectric.buildActivity(Gora_VidMusicMainActivity_mp.class, next).setup().get();

        assertSame(Gora_VidMusicSplashActivity_mp.titleTypeface, home.collapsingToolbar.getCollapsedTitleTypeface());
        assertSame(Gora_VidMusicSplashActivity_mp.titleTypeface, home.collapsingToolbar.getExpandedTitleTypeface());
        ImageView theme = home.findViewById(R.id.img_main_screen_theme);
        assertEquals(R.drawable.music_bg3, shadowOf(theme.getDrawable()).getCreatedFromResId());
        // photoView[0] shows the album art, while photoView[9] has no album row and falls back to
        // the launcher icon.
        assertEquals(4, ((BitmapDrawable) home.photoView[0].getDrawable()).getBitmap().getWidth());
        assertEquals(R.mipmap.ic_launcher, shadowOf(home.photoView[9].getDrawable()).getCreatedFromResId());
        // With ads active, each of these containers is expected to hold exactly one child.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.adViewContainer)).getChildCount());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.hscrollContainer)).getChildCount());
    }

    @Test
    public void homeButtonsOpenTheirScreensWithAndWithoutAds() throws Exception {
        // These arrays line up by index: buttons[i] should open screens[i], and the first three
        // clicks should also carry keys[i] set to values[i].
        int[] buttons = {R.id.btn_allvideo, R.id.btn_allaudio, R.id.btn_audiofolder, R.id.btn_trendingapps, R.id.gift_hotsapps};
        Class<?>[] screens = {new_Video_MainActivity_year.class, MainActivity.class, MainActivity.class, AdsMainActivity.class, AdsMainActivity.class};
        String[] keys = {"video_key", "music_key", "music_key"};
        int[] values = {0, 0, 1};
        for (boolean adsActive : new boolean[]{true, false}) {
            Gora_Const_mp.isActive_adMob = adsActive;
            Gora_VidMusicMainActivity_mp home = home().get();
            for (int i = 0; i < buttons.length; i++) {
                home.findViewById(buttons[i]).performClick();
                // peek leaves the intent queued, so opened() below can still pop it.
                Intent intent = shadowOf(home).peekNextStartedActivity();
                assertEquals(screens[i], opened(home));
                if (i < keys.length) {
                    assertEquals(values[i], intent.getIntExtra(keys[i], -1));
                } else {
                    // The last two buttons are checked for the slide_up and stay transition
                    // instead of an extra.
                    assertEquals(R.anim.slide_up, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
                    assertEquals(R.anim.stay, shadowOf(home).getPendingTransitionExitAnimationResourceId());
                }
                // Nothing else may be queued, so each click starts exactly one screen.
                assertNull(opened(home));
            }
        }
    }

    @Test
    public void drawerOpensFromToolbarAndItsRowsOpenScreens() throws Exception {
        // Home is paused and resumed once before the drawer checks.
        Gora_VidMusicMainActivity_mp home = home().pause().resume().get();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        RecyclerView list = home.findViewById(R.id.list);
        assertFalse(list.isShown());
        // Clicks every ImageButton in the toolbar, which includes its navigation button, then
        // idles the main looper so queued drawer work finishes.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isShown());
        TextView homeRow = (TextView) list.getChildAt(0);
        assertEquals("Home", homeRow.getText().toString());
        // The Home row starts with DrawerIconTint as its text colour, and tapping it is expected
        // to close the drawer.
        assertEquals(ContextCompat.getColor(home, R.color.DrawerIconTint), homeRow.getCurrentTextColor());
        homeRow.performClick();
        assertFalse(list.isShown());

        // Expected screen per drawer row; null means the row's click starts nothing. Row 0 is left
        // out because its tap was checked above.
        Class<?>[] screens = {null, Gora_ThemeActivity_mp.class, new_Video_MainActivity_year.class,
                MainActivity.class, MainActivity.class, null, AdsMainActivity.class};
        for (int row = 1; row < screens.length; row++) {
            // Scrolling and idling lay out the row so its view holder exists before the click.
            list.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            assertEquals(screens[row], opened(home));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After the other rows were picked, the Home row's text is expected in
        // DrawertextColorSecondary.
        assertEquals(ContextCompat.getColor(home, R.color.DrawertextColorSecondary), homeRow.getCurrentTextColor());

        // Row 5 is called on the activity directly and is expected to open the Rateapps URI with
        // ACTION_VIEW.
        home.onItemSelected(5);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(Gora_Const_mp.Rateapps), rate.getData());
    }

    @Test
    public void backFinishesHome() {
        Gora_VidMusicMainActivity_mp home = home().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
