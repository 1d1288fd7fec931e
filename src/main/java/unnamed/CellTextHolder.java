package unnamed;

import android.widget.TextView;

/**
 * A cell of the transfer list's stat table: one TextView.
 */
public final class CellTextHolder extends TableViewHolder {
    public final TextView text;

    public CellTextHolder(TextView text) {
        super(text);
        this.text = text;
    }
}
