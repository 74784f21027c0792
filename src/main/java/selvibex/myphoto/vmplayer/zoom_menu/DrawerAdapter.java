/*
 * Backs the drawer's RecyclerView with a list of DrawerItem rows and keeps at most one selectable
 * row checked. A row tap goes through setSelected, which updates every item's check, rebinds all
 * rows and then notifies the single listener.
 */
package selvibex.myphoto.vmplayer.zoom_menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<DrawerItem> items;
    private OnItemSelectedListener listener;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    /**
     * Each row is its own view type, so a row's view is made by its own item.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the row's position, as getItemViewType returns it, so the item at that
        // index builds the view. The empty anonymous subclass is needed because ViewHolder is
        // abstract.
        return new RecyclerView.ViewHolder(items.get(viewType).createView(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        items.get(position).bindView(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound one, so the click follows
                // the row if the list has shifted.
                setSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Checks the row at position, unchecks the others and tells the listener.
     */
    public void setSelected(int position) {
        DrawerItem selected = items.get(position);
        // Rows that are not selectable, such as SpaceItem, change nothing and never reach the
        // listener.
        if (!selected.isSelectable()) {
            return;
        }
        for (DrawerItem item : items) {
            item.setChecked(item == selected);
        }
        // Rebinds every row so each bindView repaints with its new checked state.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
