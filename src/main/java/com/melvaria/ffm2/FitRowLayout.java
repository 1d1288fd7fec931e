/*
 * Lays out a row where weighted children are never measured narrower than their content needs and
 * flagged TextViews shrink their text to fit. Each onMeasure first undoes the width and weight
 * pins of the previous pass and measures. It then pins any weighted child that came out too narrow
 * and measures again. Finally it shrinks flagged text, measuring once more if any size changed.
 * The three lists and the size cache carry state from one measure pass to the next.
 */
package com.melvaria.ffm2;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class FitRowLayout extends LinearLayout {
    /**
     * Parallel lists: index i of savedWidths and savedWeights holds the values that
     * adjustedViews.get(i) had before it was pinned, so the next measure can restore them.
     */
    public final ArrayList<View> adjustedViews = new ArrayList<>();
    public final ArrayList<Integer> savedWidths = new ArrayList<>();
    public final ArrayList<Float> savedWeights = new ArrayList<>();
    /**
     * Maps a view to {base text size, size last applied}; weak keys let removed views be
     * collected.
     */
    public final WeakHashMap<View, float[]> textSizeCache = new WeakHashMap<>();

    public FitRowLayout( Context context ) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FitRowLayout( Context context, AttributeSet attrs ) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure( int widthMs, int heightMs ) {
        // restore the width and weight on all views with which we tinkered
        for (int i = 0; i < adjustedViews.size(); ++i) {
            // Restoring first lets a row that has grown wider give its weights back instead of
            // keeping old fixed widths.
            LayoutParams layoutParams = (LayoutParams) adjustedViews.get(i).getLayoutParams();
            layoutParams.width = savedWidths.get(i);
            layoutParams.weight = savedWeights.get(i);
        }
        adjustedViews.clear();
        savedWidths.clear();
        savedWeights.clear();

        super.onMeasure(widthMs, heightMs);

        // for each weighted child that is too narrow, pin it to its minimum width
        for (int i = 0; i < getChildCount(); ++i) {
            View view = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();

            // Only visible children with a positive weight are pinned; a NaN weight also fails
            // this test.
            if (view.getVisibility() == View.GONE || !(layoutParams.weight > 0))
                continue;

            int minNeeded = view.getMinimumWidth();
            Object tagValue = view.getTag(R.id.fit_row_minimum_text);
            // Example: text needing 80.3 px, a tag string needing 95.1 px and paddings of 8 px
            // each give ceil(95.1) + 16 = 112 px, unless the view's minimum width is larger.
            if (view instanceof TextView && tagValue != null) {
                TextView textView = (TextView) view;
                float textWidth = Layout.getDesiredWidth(textView.getText(), textView.getPaint());
                float textMeasured = textView.getPaint().measureText(tagValue.toString());
                minNeeded = Math.max(minNeeded, (int) Math.ceil(Math.max(textWidth, textMeasured)) +
                        textView.getTotalPaddingLeft() + textView.getTotalPaddingRight());
            }

            // The child becomes a fixed-width, weightless column for this pass only.
            if (view.getMeasuredWidth() < minNeeded) {
                adjustedViews.add(view);
                savedWidths.add(layoutParams.width);
                savedWeights.add(layoutParams.weight);
                layoutParams.width = minNeeded;
                layoutParams.weight = 0;
            }
        }

        if (!adjustedViews.isEmpty())
            super.onMeasure(widthMs, heightMs);

        // fit text size to view width
        boolean anyTooSmall = false;
        for (int i = 0; i < getChildCount(); ++i) {
            View childView = getChildAt(i);
            if (!(childView instanceof TextView) || childView.getVisibility() == View.GONE)
                continue;
            TextView textView = (TextView) childView;
            if (!FitWidthTableLayout.hasTagFlag(R.id.fit_row_fit_text, textView))
                continue;
            float[] textSizes = textSizeCache.get(childView);
            // A current size that differs from the one last applied was set from outside, so it
            // becomes the new base.
            if (textSizes == null || textSizes[1] != textView.getTextSize())
                textSizeCache.put(childView, textSizes = new float[]{ textView.getTextSize(), textView.getTextSize() });
            boolean remeasure = false;
            int width = textView.getMeasuredWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
            // A child not yet measured to a positive content width keeps its text size.
            if (width > 0) {
                // The search runs on a copy, so the view's paint is untouched until a size is
                // chosen. The ratio steps 1, 0.95, 0.90 and so on. A 20 px base that overflows at
                // 20 and 19 px but fits at 18 px ends at 18 px, and the loop stops at about half
                // size.
                TextPaint trial = new TextPaint(textView.getPaint());
                trial.setTextSize(textSizes[0]);
                float ratio = 1;
                while (ratio > 0.5f && FitWidthTableLayout.needsShrink(textView, trial, width))
                    trial.setTextSize(textSizes[0] * (ratio -= 0.05f));
                if ((textSizes[1] = trial.getTextSize()) != textView.getTextSize()) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes[1]);
                    remeasure = true;
                }
            }
            anyTooSmall |= remeasure;
        }

        // re-measure the row after adjusting the text sizes
        if (anyTooSmall)
            super.onMeasure(widthMs, heightMs);
    }

    @Override
    public final void onViewAdded( View aView ) {
        super.onViewAdded(aView);
        if (aView instanceof TextView) {
            TextView textView = (TextView) aView;
            // Marks self-fitting text as excluded, so FitWidthTableLayout's overflow check and
            // scaling skip it.
            if (FitWidthTableLayout.hasTagFlag(R.id.fit_row_fit_text, textView))
                textView.setTag(R.id.fit_width_excluded, Boolean.TRUE);
        }
    }
}
