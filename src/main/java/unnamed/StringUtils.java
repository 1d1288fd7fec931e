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
     * Appends the text and the character to the builder.
     */
    public static StringBuilder append(StringBuilder builder, String text, char c) {
        return builder.append(text).append(c);
    }
}
