/*
 * Slides a view out along Y while content scrolls toward its end, and back when it scrolls the
 * other way or reaches the end. onLayoutChild records the slide distance and reads timing and
 * easing from the theme. onNestedScroll picks hide or show for each vertical nested scroll. Both
 * switch visibilityState, cancel any running animation and start a translation.
 */
package com.melvaria.ffm2;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Iterator;
import java.util.LinkedHashSet;

import unnamed.Objects2;
import unnamed.PresetInterpolator;
import unnamed.StringFormatter;
import unnamed.TaggedAnimatorListener;
import unnamed.ThemeAttrs;

/**
 * Hides a view while the content scrolls down and shows it again when scrolling up or reaching the end.
 */
public class HideViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public final LinkedHashSet listeners = new LinkedHashSet<>();
    /**
     * When true, the view slides down by offset; otherwise it slides up.
     */
    public final boolean offsetReversed;
    public boolean enabled;

    /**
     * Height plus bottom margin, set on layout; it is 0 until the first layout, so an earlier hide
     * animates to no offset.
     */
    public int offset = 0;

    // 1 = hidden, 2 = shown
    public byte visibilityState = 2;

    public TimeInterpolator showInterpolator;
    public TimeInterpolator hideInterpolator;
    public int showDuration;
    public int hideDuration;

    public ViewPropertyAnimator currentAnimator;

    /**
     * Inflated behaviors are always enabled and slide downward.
     */
    public HideViewOnScrollBehavior( Context context, AttributeSet attrs ) {
        enabled = true;
        offsetReversed = true;
    }

    public HideViewOnScrollBehavior( boolean enabled, boolean offsetReversed ) {
        super();
        this.enabled = enabled;
        this.offsetReversed = offsetReversed;
    }

    @Override
    public final boolean onLayoutChild( CoordinatorLayout parent, View child, int layoutDirection ) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // CoordinatorLayout's own layout params are MarginLayoutParams, so this cast holds for its
        // children. Durations and interpolators are read again on every layout.
        offset = child.getMeasuredHeight() + layoutParams.bottomMargin;
        showDuration = ThemeAttrs.resolveIntAttr(child.getContext(),
                R.attr.motionDurationLong2, 225);
        hideDuration = ThemeAttrs.resolveIntAttr(child.getContext(),
                R.attr.motionDurationMedium4, 175);
        showInterpolator = Objects2.resolveInterpolator(child.getContext(),
                R.attr.motionEasingEmphasizedInterpolator, new PresetInterpolator((byte) 2));
        hideInterpolator = Objects2.resolveInterpolator(child.getContext(),
                R.attr.motionEasingEmphasizedInterpolator, new PresetInterpolator((byte) 0));
        // Returning false keeps the parent's default layout of the child.
        return false;
    }

    @Override
    public final void onNestedScroll( CoordinatorLayout coordinatorLayout, View child, View target,
                   int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                   int type, int[] consumed ) {
        if (! enabled)
            return;
        // A downward scroll hides the view only while more content lies below and shows it at the
        // end. An upward scroll shows it, and so does a non-touch pass (type 1) with no movement
        // once the end is reached.
        if (dyConsumed > 0) {
            if (target.canScrollVertically(1))
                hide(child);
            else
                show(child);
        } else if (dyConsumed < 0) {
            show(child);
        }
        else if (type == 1 && !target.canScrollVertically(1))
            show(child);
    }

    @Override
    public final boolean onStartNestedScroll( CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target,
                       int axis, int type ) {
        // The axis is a bitmask, so a scroll reporting both axes is not accepted.
        return axis == View.SCROLL_AXIS_VERTICAL;
    }

    public final void hide( View view ) {
        // Repeated hides during one scroll do nothing.
        if (visibilityState == 1)
            return;
        // Cancelling first keeps an unfinished show from competing with the new hide.
        if (currentAnimator != null) {
            currentAnimator.cancel();
            view.clearAnimation();
        }
        visibilityState = 1;
        // A non-empty listener set makes this throw after the state is already marked hidden,
        // before any animation starts.
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext())
            throw StringFormatter.unexpectedElement(iterator);
        currentAnimator = view.animate()
                .translationY(offsetReversed ? offset : -offset)
                .setInterpolator(hideInterpolator)
                .setDuration(hideDuration)
                .setListener(new TaggedAnimatorListener(this, (byte) 8));
    }

    public final void show( View view ) {
        // The state starts as shown (2), so a show before any hide does nothing.
        if (visibilityState == 2)
            return;
        if (currentAnimator != null) {
            currentAnimator.cancel();
            view.clearAnimation();
        }
        visibilityState = 2;
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext())
            throw StringFormatter.unexpectedElement(iterator);
        currentAnimator = view.animate()
                .translationY(0)
                .setInterpolator(showInterpolator)
                .setDuration(showDuration)
                .setListener(new TaggedAnimatorListener(this, (byte) 8));
    }
}
