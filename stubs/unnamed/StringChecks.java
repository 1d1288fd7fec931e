// Stand-in for kotlin's text checks as the merged build names them (StringChecks): blank text and
// null-safe containment.
package unnamed;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text != null && text.toString().contains(part);
    }
}
