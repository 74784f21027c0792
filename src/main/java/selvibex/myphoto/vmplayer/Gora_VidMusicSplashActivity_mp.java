/*
 * Runs once at launch: it builds the bold condensed title typeface into a static field for later
 * screens, opens the home activity and finishes, so back does not return here.
 */
package selvibex.myphoto.vmplayer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Gora_VidMusicSplashActivity_mp extends AppCompatActivity {
    public static Typeface titleTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        startActivity(new Intent(getApplicationContext(), Gora_VidMusicMainActivity_mp.class));
        finish();
    }
}
