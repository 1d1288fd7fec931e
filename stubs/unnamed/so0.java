// Stand-in for the billing SDK's log settings (not served; merged name so0): a is the current log level.
package unnamed;

public final class so0 {
    public static vz2 a = vz2.INFO;

    private so0() {
    }
}
