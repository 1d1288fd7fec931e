package unnamed;

/**
 * A column header of the price changes table: one SortableTextView showing the sort order.
 */
public final class ColumnHeaderHolder extends TableViewHolder {
    public final SortableTextView text;

    public ColumnHeaderHolder(SortableTextView text) {
        super(text);
        this.text = text;
    }
}
