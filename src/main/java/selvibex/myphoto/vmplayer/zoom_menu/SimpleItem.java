/*
 * A drawer row that shows an optional icon beside a title, with separate colours for the checked
 * and unchecked states set through the chained with… calls; bindView picks the pair that matches
 * isChecked.
 */
package selvibex.myphoto.vmplayer.zoom_menu;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SimpleItem extends DrawerItem {
    private final Drawable icon;
    private final String title;
    /**
     * Tints left unset stay 0, which is fully transparent.
     */
    private int iconTint, textTint, selectedIconTint, selectedTextTint;

    public SimpleItem(Drawable icon, String title) {
        // mutate() keeps the tint off other drawables loaded from the same resource
        this.icon = icon == null ? null : icon.mutate();
        this.title = title;
    }

    public SimpleItem withIconTint(int iconTint) {
        this.iconTint = iconTint;
        return this;
    }

    public SimpleItem withTextTint(int textTint) {
        this.textTint = textTint;
        return this;
    }

    public SimpleItem withSelectedIconTint(int selectedIconTint) {
        this.selectedIconTint = selectedIconTint;
        return this;
    }

    public SimpleItem withSelectedTextTint(int selectedTextTint) {
        this.selectedTextTint = selectedTextTint;
        return this;
    }

    @Override
    public View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Padding and the drawable gap are raw pixels, while setTextSize(18) is in scaled pixels.
        view.setPadding(32, 24, 32, 24);
        view.setCompoundDrawablePadding(24);
        view.setTextSize(18);
        // The icon is attached once here; bindView later changes only its colour filter, which the
        // attached drawable shows.
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return view;
    }

    @Override
    public void bindView(View view) {
        TextView textView = (TextView) view;
        textView.setText(title);
        textView.setTextColor(isChecked ? selectedTextTint : textTint);
        if (icon != null) {
            // SRC_IN keeps the icon's shape and fills it with the tint colour.
            icon.setColorFilter(isChecked ? selectedIconTint : iconTint, PorterDuff.Mode.SRC_IN);
        }
    }
}
