// Stand-in for the Kotlin standard library's String.format helper under the merged build's name
// FormatHelper: formats the first count arguments and appends the result to the builder.
package unnamed;

import java.util.Arrays;

public final class FormatHelper {
    private FormatHelper() {
    }

    public static String appendFormatted(Object[] args, int count, String format, StringBuilder builder) {
        builder.append(String.format(format, Arrays.copyOf(args, count)));
        return builder.toString();
    }
}
