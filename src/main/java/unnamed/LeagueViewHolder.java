package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One tab page of the league standings; the page view belongs to the standings view.
 */
public final class LeagueViewHolder extends RecyclerView.ViewHolder {
    public LeagueViewHolder(View view) {
        super(view);
    }
}
