// Stand-in for small string and hash helpers of merged library code (internals under merged
// names). Members are added as callers need them.
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static String concat(StringBuilder builder, String separator, String tail) {
        return builder.append(separator).append(tail).toString();
    }

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }


    // One step of a field-by-field hash: (hash + the text's hash, 0 for null) times the multiplier.
    public static int hashStep(int hash, int multiplier, String text) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    public static String buildString(StringBuilder builder, String text, int value) {
        return builder.append(text).append(value).toString();
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
