/*
 * RecyclerView holder for one item view; the constructor leaves container null until it is
 * assigned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {



	public ViewGroup container;



	public ItemViewHolder2(View itemView) {



		super(itemView);



	}



}
