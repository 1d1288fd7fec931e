/*
 * RecyclerView adapter base that holds its items in its own ArrayList; replacing the items copies
 * the list and tells the view that all data changed.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBackedAdapter<T> extends androidx.recyclerview.widget.g {

    public final Context context;

    public ArrayList<T> items;

    public ListBackedAdapter(Context context, ArrayList<T> arrayList) {
        this.context = context;
        // Null gives an empty list without a notification; a non-null list goes through setItems,
        // which copies it and notifies.
        if (arrayList == null) {
            this.items = new ArrayList<>();
        } else {
            setItems(arrayList);
        }
    }

    public final T getItem(int position) {
        // An empty list or an out-of-range position returns null instead of throwing.
        if (!this.items.isEmpty() && position >= 0 && position < this.items.size()) {
            return this.items.get(position);
        }
        return null;
    }

    public final void setItems(List list) {
        this.items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.g
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.g
    public int getItemViewType(int position) {
        // Every row reports view type 1 unless a subclass overrides this.
        return 1;
    }
}
