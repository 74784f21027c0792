/*
 * Sets the inherited MainActivity's media fields to the external video store with a video MIME
 * type and no selection, then inflates the video layout and themes its root view.
 */
package selvibex.myphoto.vmplayer.videoplayer;

import android.provider.MediaStore;

import selvibex.myphoto.vmplayer.Gora_UtilTheme_mp;
import selvibex.myphoto.vmplayer.R;
import selvibex.myphoto.vmplayer.ui.activities.MainActivity;

/**
 * Lists the device's videos; a tap plays one.
 */
public class new_Video_MainActivity_year extends MainActivity {
    @Override
    protected void setScreen() {
        mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        mediaType = "video/*";
        selection = null;
        setContentView(R.layout.activity_video);
        // This must follow setContentView, because findViewById finds nothing until the layout is
        // inflated.
        Gora_UtilTheme_mp.setMainScreenTheme(this, findViewById(R.id.video_root));
    }
}
