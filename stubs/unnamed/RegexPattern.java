// Stand-in for guava's compiled pattern as the merged build names it (RegexPattern): a java.util.regex pattern.
package unnamed;

import java.util.regex.Pattern;

public class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean matches(CharSequence text) {
        return this.pattern.matcher(text).matches();
    }
}
