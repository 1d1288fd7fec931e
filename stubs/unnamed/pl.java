// Stand-in for a library internal that the merged build names pl: a compiled pattern.
package unnamed;

import java.util.regex.Pattern;

public class pl {
    public final Pattern pattern;

    public pl(Pattern pattern) {
        this.pattern = pattern;
    }
}
