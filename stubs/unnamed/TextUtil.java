// Stand-in for the billing SDK's log tag builder (merged helper name): the prefix followed by
// the level's name.
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    public static String appendAndBuild(Object level, StringBuilder prefix) {
        return prefix.append(level).toString();
    }
}
