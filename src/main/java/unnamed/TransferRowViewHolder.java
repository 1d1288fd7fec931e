package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One player row of the transfer list. The adapter finds the views and sets the fields.
 */
public final class TransferRowViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView shirtView;
    public ImageView injuryView;
    public ImageView dreamView;
    public TextView priceView;
    public TextView lastView;

    public TransferRowViewHolder(View view) {
        super(view);
    }
}
