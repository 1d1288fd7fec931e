// Stand-in for the media library's payload reader options (not served; merged build name
// ReaderOptions).
package unnamed;

public final class ReaderOptions {
    public static final ReaderOptions DEFAULT = new ReaderOptions();
}
