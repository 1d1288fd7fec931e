// Stand-in for the pull-to-act layout library's ChromeLikeSwipeLayout (not served; merged into
// the original build under these names): a frame whose content can be pulled down; the pull
// shows the configured icons in a row, the horizontal position picks one, and letting go past
// the threshold tells the listener the picked index.
package com.asha;

import unnamed.SwipeButtonsBuilder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ChromeLikeSwipeLayout extends FrameLayout {
    /** Number of icon states (collapsed, expanded) each icon can be drawn in. */
    public static int m = 2;

    public SwipeButtonsBuilder config = new SwipeButtonsBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private float pull;
    private boolean dragging;

    public ChromeLikeSwipeLayout(Context context) {
        this(context, null);
    }

    public ChromeLikeSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    /** Applies builder to layout. */
    public static void a(ChromeLikeSwipeLayout layout, SwipeButtonsBuilder builder) {
        layout.config = builder;
        layout.invalidate();
    }

    private int threshold() {
        int radius = config.expandedRadius > 0 ? config.expandedRadius : 40;
        return 2 * radius;
    }

    private int pickedIndex(float x) {
        int count = config.icons.size();
        if (count == 0 || getWidth() == 0) {
            return -1;
        }
        return Math.max(0, Math.min(count - 1, (int) (x * count / getWidth())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || config.icons.isEmpty()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Only a downward pull that starts with the content at its top is taken.
                if (dy > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pull = Math.max(0, ev.getY() - downY);
                downX = ev.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int index = pickedIndex(ev.getX());
                boolean picked = pull >= threshold() && index >= 0;
                pull = 0;
                dragging = false;
                invalidate();
                if (picked && config.listener != null) {
                    config.listener.onSwipe(index);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = config.icons.size();
        if (pull <= 0 || count == 0) {
            return;
        }
        int radius = config.radius > 0 ? config.radius : 30;
        float cy = Math.min(pull, threshold()) / 2f;
        int picked = pickedIndex(downX);
        for (int i = 0; i < count; i++) {
            float cx = getWidth() * (2 * i + 1) / (2f * count);
            if (i == picked && pull >= threshold()) {
                paint.setColor(config.circleColor);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            Drawable icon = getContext().getDrawable(config.icons.get(i));
            if (icon != null) {
                int half = radius / 2;
                icon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
                icon.draw(canvas);
            }
        }
    }
}
