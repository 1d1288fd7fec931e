package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain chat message row: the sender's name, the message and the bubble behind them.
 * ChatFragment.createViewHolder fills the views.
 */
public final class ListRowHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView textView;
    public View bgLayout;

    public ListRowHolder(View itemView) {
        super(itemView);
    }
}
