/*
 * Finishes a fragment view transition when its animator ends. It ends the container's transition
 * for the view, clears the fragment's view if the operation is a pop, then signals completion. At
 * verbose log level it also records that the animator ended.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionEndListener extends AnimatorListenerAdapter {

    public final ViewGroup container;
    public final View view;
    public final TransitionCompletion completion;
    public final boolean isPop;
    public final FragmentOperation operation;

    @Override
    public final void onAnimationEnd(Animator animation) {
        ViewGroup container = this.container;
        View view = this.view;
        // Ending the transition first lets the container complete a removal that was held back
        // while the view animated.
        container.endViewTransition(view);
        if (isPop) {
            FormatUtil.clearFragmentView(operation.fragment, view);
        }
        // Completion is signalled only after the view has been released and cleared, so anything
        // waiting on it sees the final view state.
        completion.complete();
        // Level 2 is Log.VERBOSE.
        if (FragmentManagerLog.isLoggable(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has ended.");
        }
    }

    public TransitionEndListener(ViewGroup viewGroup, View view, boolean isPop, FragmentOperation fragmentOperation, TransitionCompletion completion) {
        container = viewGroup;
        this.view = view;
        this.isPop = isPop;
        operation = fragmentOperation;
        this.completion = completion;
    }
}
