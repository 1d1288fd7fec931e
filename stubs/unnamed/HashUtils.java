package unnamed;

// Stand-in for small string and hash helpers of merged library code (internals under merged
// names). Members are added as callers need them.
public final class HashUtils {
    private HashUtils() {
    }

    public static String concat(StringBuilder builder, String separator, String tail) {
        return builder.append(separator).append(tail).toString();
    }

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
