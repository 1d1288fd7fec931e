// Stand-in for the timer that flags its target for a refresh after five minutes (merged build
// name RefreshTimer).
package unnamed;

public class RefreshTimer {
    public long elapsedMillis;
    public final CardViewDelegate targetRef;

    public RefreshTimer(RefreshTarget target) {
        this.targetRef = new CardViewDelegate(target);
    }
}
