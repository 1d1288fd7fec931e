package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Orderings used across the app, chosen by kind. Kind 14 puts news items newest first; kind 15
 * orders squad cells by position (goalkeepers first); kind 23 puts a fixture stat's players with
 * the highest value first; kind 25 puts players with the most recent news first. Any other kind
 * keeps the current order (the sorts used are stable).
 */
public final class CellComparator implements Comparator<Object> {
    public final byte kind;

    public CellComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 14:
                return Long.compare(((NewsItem) second).pubDate, ((NewsItem) first).pubDate);
            case 15:
                return Integer.compare(((CellData) first).elementType, ((CellData) second).elementType);
            case 23:
                return Integer.compare(((JSONObject) second).optInt("value"), ((JSONObject) first).optInt("value"));
            case 25:
                // news_added is an ISO-8601 UTC time, so text order is time order; a player
                // without it goes last.
                return newsAdded(second).compareTo(newsAdded(first));
            default:
                return 0;
        }
    }

    private static String newsAdded(Object player) {
        JSONObject json = (JSONObject) player;
        return json.isNull("news_added") ? "" : json.optString("news_added");
    }
}
