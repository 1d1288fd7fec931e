package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A header row of the friend request list. The adapter builds the TextView and sets titleView.
 */
public final class RequestHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public RequestHeaderViewHolder(View view) {
        super(view);
    }
}
