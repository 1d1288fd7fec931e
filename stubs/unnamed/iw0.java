// Stand-in for a library message helper under the merged name iw0 (not served): B fills each %s
// of the template with the next argument.
package unnamed;

public final class iw0 {
    private iw0() {
    }

    public static String B(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) break;
            sb.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        return sb.append(template.substring(start)).toString();
    }
}
