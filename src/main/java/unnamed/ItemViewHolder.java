/*
 * RecyclerView view holder that only passes its item view to the superclass.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public ItemViewHolder(View view) {
		super(view);
	}
}
