// Stand-in for a library internal that the merged build names PlatformInfo: only the members the app's code uses.
package unnamed;

public class PlatformInfo {
    public static final PlatformInfo DEFAULT = new PlatformInfo();
}
