// Stand-in for the crash reporter's build facts (not served; merged name): its log tag.
package unnamed;

public final class BuildFlags {
    public static final String tag = "FirebaseCrashlytics";

    private BuildFlags() {
    }
}
