package unnamed;

import org.json.JSONObject;

/**
 * A row header of the transfer list's stat table; value is the player.
 */
public final class PlayerRowItem extends ValueHolder {
    public PlayerRowItem(JSONObject player) {
        super(player);
    }
}
