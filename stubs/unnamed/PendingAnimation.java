// Stand-in for a view drag helper under the merged build's name PendingAnimation: whether a settle
// toward a target is still under way.
package unnamed;

public class PendingAnimation {
    public int remainingSteps;

    /** Moves one step; true while more steps remain. */
    public boolean continueSettling() {
        if (remainingSteps <= 0) {
            return false;
        }
        remainingSteps--;
        return remainingSteps > 0;
    }
}
