// Stand-in for the billing SDK's log tag helper as the merged build names it (LogTagFormatter): the tag prefix with the level appended.
package unnamed;

public final class LogTagFormatter {
    private LogTagFormatter() {
    }

    public static String formatTag(LogLevel level, StringBuilder prefix) {
        return prefix.append(level.name()).toString();
    }

    public static String format(LogLevel level, StringBuilder prefix) {
        return formatTag(level, prefix);
    }
}
