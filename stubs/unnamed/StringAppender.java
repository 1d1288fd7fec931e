// Stand-in for kotlin's string-builder helpers as a further merged name (StringAppender).
package unnamed;

public final class StringAppender {
    private StringAppender() {
    }

    public static StringBuilder joinToBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder join3ToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
