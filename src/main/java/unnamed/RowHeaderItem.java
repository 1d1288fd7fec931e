package unnamed;

import org.json.JSONObject;

/**
 * A row header of the price changes table; value is the player.
 */
public final class RowHeaderItem extends ValueHolder {
    public RowHeaderItem(JSONObject player) {
        super(player);
    }
}
