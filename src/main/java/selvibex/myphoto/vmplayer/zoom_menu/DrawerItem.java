/*
 * Base for drawer rows: createView builds a row's view once, and bindView restyles it from
 * isChecked, which DrawerAdapter sets through setChecked.
 */
package selvibex.myphoto.vmplayer.zoom_menu;

import android.view.View;
import android.view.ViewGroup;

public abstract class DrawerItem {
    protected boolean isChecked;

    public abstract View createView(ViewGroup parent);

    public abstract void bindView(View view);

    public DrawerItem setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        return this;
    }

    public boolean isSelectable() {
        return true;
    }
}
