// Stand-in for the billing SDK's log tag helper as a further merged name (TagFormatter): the tag prefix with the level appended.
package unnamed;

public final class TagFormatter {
    private TagFormatter() {
    }

    public static String format(LogLevel level, StringBuilder prefix) {
        return prefix.append(level.name()).toString();
    }

    public static String formatTag(LogLevel level, StringBuilder prefix) {
        return format(level, prefix);
    }
}
