/*
 * A blank, unselectable drawer row of fixed height given in dp, used as a gap between rows.
 */
package selvibex.myphoto.vmplayer.zoom_menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SpaceItem extends DrawerItem {
    private final int spaceDp;

    public SpaceItem(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = new View(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // Converts dp to pixels and truncates; for example, 24 dp at density 1.5 gives 36 px.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (spaceDp * density)));
        return view;
    }

    @Override
    public void bindView(View view) {
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
