// Stand-in for the crash reporter's native crash component (not served): no native crash handler
// is installed, so there is never native crash data.
package unnamed;

public class NativeCrashComponent {
    public boolean hasCrashData() {
        return false;
    }
}
