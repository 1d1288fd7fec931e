package unnamed;

/**
 * String building helpers of the merged build (kotlin string templates): join puts its parts
 * together in order, appendAll adds them to a builder.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Appends the parts to the builder and returns its text.
     */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * The prefix followed by the number, as in "FDR: 3".
     */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
