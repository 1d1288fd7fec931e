package unnamed;

import android.widget.TextView;

/**
 * A column header of the transfer list's stat table: one TextView.
 */
public final class HeaderTextHolder extends TableViewHolder {
    public final TextView text;

    public HeaderTextHolder(TextView text) {
        super(text);
        this.text = text;
    }
}
