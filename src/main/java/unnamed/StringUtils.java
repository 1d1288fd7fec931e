package unnamed;

/**
 * String building helpers of the merged build (kotlin string templates): builderOf starts a
 * builder with two parts, concat joins its parts in order.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Appends the text and the character to the builder and returns the whole text.
     */
    public static String append(StringBuilder builder, String text, char c) {
        return builder.append(text).append(c).toString();
    }

    /**
     * Appends the text and the character to the builder and returns the whole text.
     */
    public static String appendAndClose(StringBuilder builder, String text, char c) {
        return builder.append(text).append(c).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, String text, char c) {
        return builder.append(text).append(c).toString();
    }

    /**
     * Appends the value and the suffix to the builder and returns the whole text.
     */
    public static String join(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String join(String text, boolean value, String suffix) {
        return text + value + suffix;
    }

    public static String appendAndToString(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendToString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder join5ToBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * The grown capacity of a full array: length * multiplier / divisor + extra, at least minimum.
     */
    public static int growCapacity(int length, int multiplier, int divisor, int extra, int minimum) {
        return Math.max(length * multiplier / divisor + extra, minimum);
    }
}
