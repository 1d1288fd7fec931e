package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers shared across the app: the table of its own preferences-file names and a few
 * text builders. The table's entries were hidden in the original build and are not rebuilt
 * here: each slot stands for one preferences file and is named by its index alone, so every
 * caller of a slot reaches the same file.
 */
public final class FormatUtil {
    private FormatUtil() {
    }

    /**
     * The preferences-file name of table slot index.
     */
    public static String get(int index) {
        return "table" + index;
    }

    public static String getPrefsName(int index) {
        return get(index);
    }

    public static String preferencesName(int index) {
        return get(index);
    }

    public static String stringAt(int index) {
        return get(index);
    }

    /**
     * Whether the stored theme value is of the given colour (1 to 8). Each colour has two theme
     * values, (colour - 1) * 2 for its dark and that plus one for its light form; the eighth, the
     * dynamic colours, has 98 and 99.
     */
    public static boolean matchesTheme(int colour, int themeValue) {
        return (themeValue >= 98 ? 8 : themeValue / 2 + 1) == colour;
    }

    public static Map newMap() {
        return new HashMap();
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder withSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    public static String appendLong(StringBuilder builder, long value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String appendAndBuild(StringBuilder builder, long value, String tail) {
        return appendLong(builder, value, tail);
    }
}
