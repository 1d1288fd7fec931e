// Stand-in for the crash reporter's report metadata (not served; merged name): the custom keys a
// report carries.
package unnamed;

public class CrashMetadata {
    public final CrashKeys customKeys = new CrashKeys(64);
}
