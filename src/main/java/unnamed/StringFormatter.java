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

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static String format(Object value, String prefix, String middle, Object suffix) {
        return prefix + value + middle + suffix;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String withNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String withValue(int value, String prefix) {
        return prefix + value;
    }

    public static String formatLabel(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Two numbers, each after its label, as in "Index:5, Size:3".
     */
    public static String join(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    public static String withValues(int first, int second, String firstLabel, String secondLabel) {
        return join(first, second, firstLabel, secondLabel);
    }

    public static String formatPair(int first, int second, String firstLabel, String secondLabel) {
        return join(first, second, firstLabel, secondLabel);
    }

    public static String formatIndexMessage(int index, int size, String indexLabel, String sizeLabel) {
        return join(index, size, indexLabel, sizeLabel);
    }

    /**
     * The failure for a collection that should have been empty: names the element it still holds.
     */
    public static IllegalStateException unexpectedElement(java.util.Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
