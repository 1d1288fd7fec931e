package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONObject;

/**
 * Orders players newest first by a date field read with the given format: kind 0 by when their
 * news was added, kind 1 by when they joined their team. A missing or unreadable date goes last.
 */
public final class DateOrderComparator implements Comparator<Object> {
    public final SimpleDateFormat format;
    public final byte kind;

    public DateOrderComparator(SimpleDateFormat format, byte kind) {
        this.format = format;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        String key = this.kind == 0 ? "news_added" : "team_join_date";
        Date a = dateOf((JSONObject) first, key);
        Date b = dateOf((JSONObject) second, key);
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return b.compareTo(a);
    }

    public final Date dateOf(JSONObject player, String key) {
        String text = player.optString(key);
        if (text.isEmpty() || text.equals("null")) {
            return null;
        }
        try {
            // The format reads the leading date; any time part after it is ignored.
            synchronized (format) {
                return format.parse(text);
            }
        } catch (ParseException e) {
            return null;
        }
    }
}
