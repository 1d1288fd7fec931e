// Stand-in for the Kotlin standard library's joinToString under the merged build's name
// IterableText: the elements' texts with the separator between them, inside prefix and postfix; a
// null prefix, postfix or truncation text counts as empty and a negative limit as no limit. The
// last argument is the compiler's mask of defaulted arguments, which the nulls above stand for.
package unnamed;

public final class IterableText {
    private IterableText() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, int defaults) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (limit >= 0 && (defaults & 8) == 0 && count == limit) {
                sb.append(truncated == null ? "..." : truncated);
                break;
            }
            if (count > 0) sb.append(separator == null ? ", " : separator);
            sb.append(item);
            count++;
        }
        sb.append(postfix == null ? "" : postfix);
        return sb.toString();
    }
}
