// Stand-in for the constraint layout library's MotionLayout (not served): a layout that moves
// between two states. A (set the transition) and D (run it to its end) are the merged build's names;
// here the layout keeps its children as laid out and records the state it was sent to.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MotionLayout extends FrameLayout {
    public Object transitionListener;
    public int startState;
    public int endState;
    public int currentState;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionListener(Object listener) {
        this.transitionListener = listener;
    }

    /** Sets the transition from one state to another. */
    public void A(int start, int end) {
        this.startState = start;
        this.endState = end;
        this.currentState = start;
    }

    /** Runs the transition to its end state. */
    public void D() {
        this.currentState = this.endState;
    }
}
