package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvaria.ffm2.R;

/**
 * Row header of the transfer list's stat table: a player_row with the player's name, shirt,
 * dream team and injury icons.
 */
public final class StatRowHolder extends TableViewHolder {
    public final TextView nameText;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;

    public StatRowHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.nameTxt);
        icon1 = itemView.findViewById(R.id.shirtImg);
        icon2 = itemView.findViewById(R.id.dreamImg);
        icon3 = itemView.findViewById(R.id.injImg);
    }
}
