package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One gameweek row of a team's fixture carousel: the gameweek title and one cell per fixture (or
 * past result), with the fixtures in the same order as their cells.
 */
public final class FixtureViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ArrayList cellViews;
    public final ArrayList cellFixtures;

    public FixtureViewHolder(View itemView, TextView titleView, ArrayList cellViews, ArrayList cellFixtures) {
        super(itemView);
        this.titleView = titleView;
        this.cellViews = cellViews;
        this.cellFixtures = cellFixtures;
    }
}
