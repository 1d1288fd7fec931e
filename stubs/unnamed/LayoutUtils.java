// Stand-in for merged library helpers the build gathered under the name LayoutUtils; here the billing
// SDK's log tag builder: the prefix followed by the level's name.
package unnamed;

public final class LayoutUtils {
    // A log tag: the prefix followed by the level's name (also TextUtil.appendAndBuild).
    public static String k(Object level, StringBuilder prefix) {
        return prefix.append(level).toString();
    }

    private LayoutUtils() {
    }

    // The last value of a data class's text form and its closing character.
    public static String appendAndBuild(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    // A value that must be present.
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    // The first count arguments formatted into the template, after what the builder holds.
    public static String format(Object[] args, int count, String template, StringBuilder builder) {
        builder.append(String.format(template, java.util.Arrays.copyOf(args, count)));
        return builder.toString();
    }

    public static String appendLevel(LogLevel level, StringBuilder prefix) {
        prefix.append(level.name());
        return prefix.toString();
    }

    // A one-entry map, as the protobuf field annotations are kept.
    public static java.util.HashMap mapOf(Object key, Object value) {
        java.util.HashMap map = new java.util.HashMap();
        map.put(key, value);
        return map;
    }

    public static String buildPrefix(LogLevel level, StringBuilder prefix) {
        return appendLevel(level, prefix);
    }

    // The chat status the remote config names (upper case), as its number: 1 ENABLED,
    // 2 ENABLED_NO_LEAGUE, 3 DISABLED_BY_USER, 4 DISABLED_NO_ADS, 5 DISABLED_GUEST (the names
    // ActivityMain reports); any other name throws.
    public static int parseStatus(String name) {
        String[] names = {"ENABLED", "ENABLED_NO_LEAGUE", "DISABLED_BY_USER", "DISABLED_NO_ADS", "DISABLED_GUEST"};
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No chat status " + name);
    }

    // The element at the given distance from the end: 1 is the last.
    public static Object fromEnd(int distance, java.util.List list) {
        return list.get(list.size() - distance);
    }

    public static String buildTag(LogLevel level, StringBuilder prefix) {
        return appendLevel(level, prefix);
    }
}
