// Stand-in for the standard library's String.format into a builder (merged helper name): the
// first count arguments are formatted into the pattern, appended, and the whole text returned.
package unnamed;

import java.util.Arrays;

public final class StringFormatting {
    private StringFormatting() {
    }

    public static String appendFormatted(Object[] args, int count, String pattern, StringBuilder builder) {
        return builder.append(String.format(pattern, Arrays.copyOf(args, count))).toString();
    }
}
