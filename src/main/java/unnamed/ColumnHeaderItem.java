package unnamed;

/**
 * A column header of the price changes table; value is its title.
 */
public final class ColumnHeaderItem extends ValueHolder {
    public ColumnHeaderItem(String title) {
        super(title);
    }
}
