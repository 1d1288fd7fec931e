package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of the create/join league pager. The adapter sets contentView to the inflated page.
 */
public final class JoinCreateViewHolder extends RecyclerView.ViewHolder {
    public View contentView;

    public JoinCreateViewHolder(View view) {
        super(view);
    }
}
