package unnamed;

/**
 * A column header of the transfer list's stat table; value is the short label shown and
 * description the full stat name read out by accessibility.
 */
public final class StatHeaderItem extends ValueHolder {
    public final String description;

    public StatHeaderItem(CharSequence label, String description) {
        super(label);
        this.description = description;
    }
}
