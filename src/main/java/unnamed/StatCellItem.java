package unnamed;

/**
 * A cell of the transfer list's stat table; value is {player JSONObject, shown text}.
 */
public final class StatCellItem extends ValueHolder {
    public StatCellItem(Object[] playerAndText) {
        super(playerAndText);
    }
}
