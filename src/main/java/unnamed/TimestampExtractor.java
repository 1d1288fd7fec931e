package unnamed;

import org.json.JSONObject;

import java.util.function.ToLongFunction;

/**
 * Reads the sort key of a stored entry. kind 1: the "time" of a chat notification message.
 */
public final class TimestampExtractor implements ToLongFunction<JSONObject> {
    public final byte kind;

    public TimestampExtractor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(JSONObject value) {
        switch (this.kind) {
            case 1:
            default:
                return value.optLong("time");
        }
    }
}
