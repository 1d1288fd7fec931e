/*
 * Keeps overlayView in the scene root's overlay while a transition animation runs and takes it out
 * afterwards. A reverse start adds the overlay and tags viewTarget with it. removeOverlay clears
 * that tag, detaches the view and resets overlayAttached. Pausing detaches the view but keeps the
 * tag, and resuming re-adds it if it has no parent or else cancels the whole transition set. The
 * listener unregisters itself when the transition ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.melvaria.ffm2.R;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionCallback {
    public final FadeTransition transitionSet;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View viewTarget;
    /**
     * Starts true, so a cancel that arrives before any animation callback still removes the
     * overlay.
     */
    public boolean overlayAttached = true;

    public OverlayTransitionListener(FadeTransition transitionSet, ViewGroup sceneRoot, View overlayView, View viewTarget) {
        this.transitionSet = transitionSet;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.viewTarget = viewTarget;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        // The flag stops a second removal after an animation end has already cleaned up.
        if (overlayAttached) {
            removeOverlay();
        }
    }

    public final void removeOverlay() {
        viewTarget.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(overlayView);
        overlayAttached = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reverse run leaves the overlay in place; only a forward run removes it here.
        if (!isReverse) {
            removeOverlay();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        removeOverlay();
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        sceneRoot.getOverlay().remove(overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        // A parent here means the view was reattached elsewhere while paused, so the transition
        // set is cancelled instead of adding the view twice.
        if (overlayView.getParent() == null) {
            sceneRoot.getOverlay().add(overlayView);
        } else {
            transitionSet.cancel();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        if (isReverse) {
            viewTarget.setTag(R.id.save_overlay_view, overlayView);
            sceneRoot.getOverlay().add(overlayView);
            overlayAttached = true;
        }
    }
}
