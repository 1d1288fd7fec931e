package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regular expression helpers for the link previews.
 */
public final class RegexUtils {

    /** The given group of the first match in text, or "" when nothing matches. */
    public static String find(int group, String text, String regex) {
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text);
        if (matcher.find() && matcher.group(group) != null) {
            return matcher.group(group);
        }
        return "";
    }
}
