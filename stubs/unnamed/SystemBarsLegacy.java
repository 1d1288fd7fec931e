// Stand-in for the edge-to-edge helper's implementation below API 26 (merged androidx.activity
// internals, not served at the activity version on the class path).
package unnamed;

public final class SystemBarsLegacy extends CompatImpl {
}
