package unnamed;

import android.view.View;

public final class ItemViewHolder extends androidx.recyclerview.widget.o {
	public ItemViewHolder(View view) {
		super(view);
	}
}
