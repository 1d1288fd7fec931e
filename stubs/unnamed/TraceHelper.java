// Stand-in for a trace-section helper of a merged library (not served; merged build name
// TraceHelper): section names are cut to the 127 characters the platform allows.
package unnamed;

public final class TraceHelper {
    private TraceHelper() {
    }

    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
