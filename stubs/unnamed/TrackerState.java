// Stand-in for the billing SDK's diagnostics switch (not served; merged name): diagnostics are
// recorded until disabled.
package unnamed;

public enum TrackerState {
    ENABLED,
    DISABLED
}
