// Stand-in for merged library helpers the build gathered under the name LayoutUtils; here the billing
// SDK's log tag builder: the prefix followed by the level's name.
package unnamed;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static String appendLevel(LogLevel level, StringBuilder prefix) {
        prefix.append(level.name());
        return prefix.toString();
    }
}
