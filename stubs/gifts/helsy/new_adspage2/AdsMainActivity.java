// Stand-in for the maker's "more apps" ad page (not served): a plain screen that names itself.
package gifts.helsy.new_adspage2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AdsMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("More apps");
        setContentView(textView);
    }
}
