// Stand-in for the side sheet's settle runnable state under the merged build's name
// SideSheetCallbacks: the behaviour it drives, the state it settles to, and whether it is posted.
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class SideSheetCallbacks {
    public final SideSheetBehavior behavior;
    public int targetState;
    public boolean isPosted;

    public SideSheetCallbacks(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void continueSettlingToState(int state) {
        this.targetState = state;
        if (behavior.i == null || !behavior.i.continueSettling()) {
            behavior.s(state);
        }
    }
}
