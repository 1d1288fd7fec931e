package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Orders JSON objects by one text field: objects whose field equals first (ignoring case) come
 * before all others, the rest follow in the field's alphabetical order, and missing objects go
 * last.
 */
public final class FieldComparator implements Comparator<JSONObject> {
    public final String fieldName;
    public final String first;

    public FieldComparator(String fieldName, String first) {
        this.fieldName = fieldName;
        this.first = first;
    }

    @Override
    public final int compare(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        String valueA = a.optString(fieldName);
        String valueB = b.optString(fieldName);
        boolean firstA = valueA.equalsIgnoreCase(first);
        boolean firstB = valueB.equalsIgnoreCase(first);
        if (firstA != firstB) {
            return firstA ? -1 : 1;
        }
        return valueA.compareToIgnoreCase(valueB);
    }
}
