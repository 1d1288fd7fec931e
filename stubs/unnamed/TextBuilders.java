// Stand-in for a string-building helper of the language runtime under a merged name: a builder
// given two parts returns their joined text.
package unnamed;

public final class TextBuilders {
    private TextBuilders() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
