package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One tab page of the head-to-head standings; the page view belongs to the standings view.
 */
public final class H2hViewHolder extends RecyclerView.ViewHolder {
    public H2hViewHolder(View view) {
        super(view);
    }
}
