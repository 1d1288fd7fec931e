// Stand-in for a library internal that the merged build names ClockSource (not served): only what AnimationState3, DelegatingStream use.
package unnamed;

public class ClockSource {
    public Object arg0;

    public ClockSource(Object arg0) {
        this.arg0 = arg0;
    }
}
