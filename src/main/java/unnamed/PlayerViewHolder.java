package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.R;

/**
 * Holds one view of a list. With its adapter: one compared player (compare_player_image: shirt,
 * name, position badge, price, and the remove action). Without: a page that is already built,
 * such as a tab of the player info.
 */
public final class PlayerViewHolder extends RecyclerView.ViewHolder {
    public final ComparePlayersAdapter adapter;
    public final ImageView playerImage;
    public final TextView nameText;
    public final TextView positionText;
    public final TextView priceText;
    public final View actionView;

    public PlayerViewHolder(ComparePlayersAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.playerImage = itemView.findViewById(R.id.imageView1);
        this.nameText = itemView.findViewById(R.id.textView1);
        this.positionText = itemView.findViewById(R.id.textView2);
        this.priceText = itemView.findViewById(R.id.textView3);
        this.actionView = itemView.findViewById(R.id.imageView2);
    }

    public PlayerViewHolder(View itemView) {
        super(itemView);
        this.adapter = null;
        this.playerImage = null;
        this.nameText = null;
        this.positionText = null;
        this.priceText = null;
        this.actionView = null;
    }
}
