package unnamed;

/**
 * String building helpers of the merged build (kotlin string templates): concat joins its parts in
 * order, format puts a value between a prefix and a middle part, followed by a suffix.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static String format(Object value, String prefix, String middle, Object suffix) {
        return prefix + value + middle + suffix;
    }
}
