package com.melvaria.ffm2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A layout that handles nested scrolling inside a {@link ViewPager2}. Use it as a wrapper for a nested
 * scrollable layout.
 */
public class NestedScrollableHost extends FrameLayout {
    public int touchSlop = 0;
    public float lastX = 0f;
    public float lastY = 0f;

    /**
     * scrollDirection is the finger's movement, and the content scrolls the opposite way. For
     * example, +12 asks whether the child can scroll toward −1. A value of 0 gives direction 0.
     */
    public final boolean canScrollInDirection( int orientation, Float scrollDirection ) {
        // the view scrolls opposite to the finger's movement
        int direction = (int) Math.signum(-scrollDirection);
        // Only the first child is checked.
        View innerView = getChildCount() > 0 ? getChildAt(0) : null;
        if (innerView == null)
            return false;
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL)
            return innerView.canScrollHorizontally(direction);
        else if (orientation == ViewPager2.ORIENTATION_VERTICAL)
            return innerView.canScrollVertically(direction);
        else
            return false;
    }

    @Override
    public final boolean onInterceptTouchEvent( MotionEvent aEvent ) {
        // find the enclosing ViewPager2, if any
        ViewParent childParent = getParent();
        // Walks up through all ancestors. If there is no ViewPager2, default handling applies.
        while (childParent != null && !(childParent instanceof ViewPager2))
            childParent = childParent.getParent();
        ViewPager2 parentViewPager = (ViewPager2) childParent;

        if (parentViewPager == null)
            return super.onInterceptTouchEvent(aEvent);

        // The logic below runs only when the child can scroll at least one way along the pager's
        // axis. Otherwise the pager handles the gesture.
        int parentOrientation = parentViewPager.getOrientation();

        // only act when the child can scroll along the pager's axis
        if (canScrollInDirection(parentOrientation, -1f) || canScrollInDirection(parentOrientation, 1f)) {
            if (aEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // remember where the gesture started and keep the pager from intercepting
                lastX = aEvent.getX();
                lastY = aEvent.getY();
                // The request goes to the direct parent and passes up the hierarchy to the pager.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (aEvent.getAction() == MotionEvent.ACTION_MOVE) {
                float deltaX = aEvent.getX() - lastX;
                float deltaY = aEvent.getY() - lastY;

                // damp the movement along the pager's own axis
                boolean stronglyHorizontal = parentOrientation == ViewPager2.ORIENTATION_HORIZONTAL;
                // Movement along the pager's axis counts half. In a horizontal pager, dx 20 and dy
                // 12 give 10 against 12, so the gesture counts as vertical.
                float fortifyHorizontal = stronglyHorizontal ? (float) 0.5 : 1;
                float fortifyVertical = stronglyHorizontal ? 1 : (float) 0.5;
                float absDx = Math.abs(deltaX) * fortifyHorizontal;
                float absDy = Math.abs(deltaY) * fortifyVertical;
                // lastX and lastY are not updated on move, so deltas are measured from the gesture
                // start. Nothing is decided until the movement passes the touch slop.
                if (absDx > touchSlop || absDy > touchSlop) {
                    boolean swipedVertically = absDy > absDx;
                    // movement across the pager's axis: let the parent intercept
                    if (stronglyHorizontal == swipedVertically)
                        getParent().requestDisallowInterceptTouchEvent(false);
                    else if (canScrollInDirection(parentOrientation, stronglyHorizontal ? deltaX : deltaY))
                        getParent().requestDisallowInterceptTouchEvent(true);
                    else
                        // the child cannot scroll further, so the pager takes over
                        getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        // This view never intercepts itself. It only decides whether the pager may intercept.
        return super.onInterceptTouchEvent(aEvent);
    }

    public NestedScrollableHost( Context context ) {
        super(context);
        // Both constructors set the slop, because the checks above compare against it.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public NestedScrollableHost( Context context, AttributeSet attrs ) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
}
