// Stand-in for the performance SDK's application process state (not served; merged name).
package unnamed;

public class PerfState {
    public final boolean foreground;

    public PerfState(boolean foreground) {
        this.foreground = foreground;
    }
}
