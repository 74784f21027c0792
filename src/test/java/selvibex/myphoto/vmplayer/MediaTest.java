/*
 * End-to-end tests of the song, folder and video lists against FakeMediaStore. Each test opens a
 * list from a home button, then reads the rows from the list's adapter and checks the intent that
 * a tap starts.
 */
package selvibex.myphoto.vmplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selvibex.myphoto.vmplayer.ui.activities.MainActivity;
import selvibex.myphoto.vmplayer.videoplayer.new_Video_MainActivity_year;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    static final Uri SONGS = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    Uri gamma;
    Uri zoo;

    @Before
    public void fillMediaStore() {
        FakeMediaStore.setup();
        // Rows are added out of title order so the title sort is tested; the non-music Alarm row
        // and its /alarms folder should never appear.
        FakeMediaStore.add(SONGS, "title", "Beta", "_data", "/music/rock/b.mp3", "is_music", 1);
        FakeMediaStore.add(SONGS, "title", "Alpha", "_data", "/music/pop/a.mp3", "is_music", 1);
        gamma = FakeMediaStore.add(SONGS, "title", "Gamma", "_data", "/music/rock/g.mp3", "is_music", 1);
        FakeMediaStore.add(SONGS, "title", "Alarm", "_data", "/alarms/x.ogg", "is_music", 0);
        zoo = FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "title", "Zoo", "_data", "/movies/z.mp4");
        FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "title", "Home", "_data", "/movies/h.mp4");
        // Storage read is granted by default; the permission test denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static <T extends Activity> T open(int button, Class<T> screen) {
        // Home is built with ads off, and the flag is restored before the click that opens the
        // list.
        Gora_Const_mp.isActive_adMob = false;
        Activity home = HomeTest.home().get();
        Gora_Const_mp.isActive_adMob = true;
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The list screen is built from the intent the button started, so it sees the button's
        // extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static List<String> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.media_list);
        List<String> rows = new ArrayList<>();
        // A list whose adapter was never set, as before the permission is granted, gives no rows.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    /**
     * Clicks the row with no view and returns the started intent, or null for a folder tap, which
     * only refills the list.
     */
    static Intent tap(Activity screen, int row) {
        ((ListView) screen.findViewById(R.id.media_list)).performItemClick(null, row, row);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void allVideosListByTitleAndPlay() {
        Activity screen = open(R.id.btn_allvideo, new_Video_MainActivity_year.class);
        // Videos have no is_music filter, so both appear, in title order.
        assertEquals(Arrays.asList("Home", "Zoo"), rows(screen));
        Intent play = tap(screen, 1);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(zoo, play.getData());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void allSongsListByTitleAndPlay() {
        Activity screen = open(R.id.btn_allaudio, MainActivity.class);
        // Alarm is dropped by is_music != 0, which makes row 2 Gamma.
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), rows(screen));
        Intent play = tap(screen, 2);
        assertEquals(gamma, play.getData());
        assertEquals("audio/*", play.getType());
    }

    @Test
    public void folderListsOnlyItsOwnSongs() {
        Activity screen = open(R.id.btn_audiofolder, MainActivity.class);
        // Folders show by their last segment in path order; /music/pop sorts before /music/rock.
        assertEquals(Arrays.asList("pop", "rock"), rows(screen));
        tap(screen, 1);
        // Row 1 is rock, whose songs are Beta and Gamma; Alpha lives in pop.
        assertEquals(Arrays.asList("Beta", "Gamma"), rows(screen));
        assertEquals(gamma, tap(screen, 1).getData());
    }

    @Test
    public void withoutPermissionAsksAndListsOnceGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = open(R.id.btn_allaudio, MainActivity.class);
        // While denied, no query runs and no adapter is set.
        assertEquals(Arrays.asList(), rows(screen));
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Calls the permission callback by hand after granting, as the system would, and the same
        // song list appears.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), rows(screen));
    }
}
