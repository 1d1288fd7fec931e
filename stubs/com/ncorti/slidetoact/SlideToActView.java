// Stand-in for the slide-to-confirm widget library's SlideToActView (not served): a bar with a
// text line (and an optional second line) and a knob; dragging the knob to the far end completes
// the slide and tells the listeners. b0 (the knob's return animator), Q (completed) and d()
// (reset) are the names the app's code calls these by.
package com.ncorti.slidetoact;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SlideToActView extends View {

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideToActView view);
    }

    public interface OnSlideToActAnimationEventListener {
        void onSlideCompleteAnimationEnded(SlideToActView view);

        void onSlideResetAnimationEnded(SlideToActView view);
    }

    public CharSequence text = "";
    public CharSequence text2 = "";
    /** Moves the knob back to the start after an unfinished slide. */
    public final ValueAnimator b0 = ValueAnimator.ofFloat(0f, 0f);
    /** True once the knob reached the end. */
    public boolean Q;
    private float position;
    private OnSlideCompleteListener completeListener;
    private OnSlideToActAnimationEventListener animationListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideToActView(Context context) {
        this(context, null);
    }

    public SlideToActView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b0.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setText(CharSequence value) {
        text = value == null ? "" : value;
        setContentDescription(text);
        invalidate();
    }

    public void setText2(CharSequence value) {
        text2 = value == null ? "" : value;
        invalidate();
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        completeListener = listener;
    }

    public void setOnSlideToActAnimationEventListener(OnSlideToActAnimationEventListener listener) {
        animationListener = listener;
    }

    /** Resets a completed slider to its start. */
    public void d() {
        Q = false;
        position = 0f;
        invalidate();
        if (animationListener != null) {
            animationListener.onSlideResetAnimationEnded(this);
        }
    }

    private float knobSize() {
        return getHeight();
    }

    /**
     * Completion jumps the knob to the end and calls both listeners straight away, with no
     * animation in between, unlike the library, which plays a completion animation and reports its
     * end only when that animation finishes.
     */
    private void complete() {
        Q = true;
        position = Math.max(0f, getWidth() - knobSize());
        invalidate();
        if (completeListener != null) {
            completeListener.onSlideComplete(this);
        }
        if (animationListener != null) {
            animationListener.onSlideCompleteAnimationEnded(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || Q) {
            return false;
        }
        float end = Math.max(0f, getWidth() - knobSize());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return event.getX() <= position + knobSize();
            case MotionEvent.ACTION_MOVE:
                position = Math.max(0f, Math.min(end, event.getX() - knobSize() / 2f));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (end > 0f && position >= end * 0.95f) {
                    complete();
                } else {
                    b0.setFloatValues(position, 0f);
                    b0.start();
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), height, height / 2f, height / 2f, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height / 3f);
        canvas.drawText(text.toString(), getWidth() / 2f, height / 2f, paint);
        if (text2.length() > 0) {
            canvas.drawText(text2.toString(), getWidth() / 2f, height * 5f / 6f, paint);
        }
        canvas.drawCircle(position + height / 2f, height / 2f, height / 2f, paint);
    }
}
