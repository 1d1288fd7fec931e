package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One player's column in the compare view: a vertical layout with one TextView per stat.
 */
public final class CompareViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout cells;

    public CompareViewHolder(LinearLayout cells) {
        super(cells);
        this.cells = cells;
    }
}
