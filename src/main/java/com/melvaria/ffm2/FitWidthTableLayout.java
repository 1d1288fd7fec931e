/*
 * Shrinks all text in a table by one common percentage until no row overflows its width. On a
 * qualifying measure, every text is reset to its base size and the table is measured.
 * hasOverflowingText then checks row widths and asks needsShrink about each TextView. While
 * anything overflows, all text is scaled 5% smaller and measured again, down to 50%.
 * scaleTextSizes keeps each base size in the cache, so percentages are always taken from the base.
 */
package com.melvaria.ffm2;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.WeakHashMap;
import java.util.stream.IntStream;

/**
 * A {@link TableLayout} that shrinks text sizes to fit the layout width.
 */
public class FitWidthTableLayout extends TableLayout {
    /**
     * Stored as the applied size of a new cache entry until scaleTextSizes overwrites it.
     */
    public static final int unsetValue = 0;

    public final WeakHashMap<View, float[]> textSizeCache = new WeakHashMap<>();
    /**
     * Starts at -1 so the first bounded measure always runs the fitting.
     */
    public int lastMeasuredWidth = -1;

    /**
     * Judges overflow at a trial paint and content width. Empty text never needs shrinking, and a
     * width of zero or less always does. With one line, the unwrapped width must fit. Otherwise a
     * StaticLayout built like the view's own fails if it has more lines than the limit. Unless
     * word breaks are allowed, it also fails if a line other than the last does not end in
     * whitespace. "Hello world" split as "Hello " and "world" passes, but split as "Hello wor" and
     * "ld" it fails.
     */
    public static boolean needsShrink( TextView view, TextPaint trial, int width ) {
        CharSequence text = view.getText();
        if (text.length() == 0)
            return false;
        int maxLines = view.getMaxLines();
        if (width > 0 && maxLines == 1) {
            return Layout.getDesiredWidth(text, trial) > width;
        } else if (width > 0) {
            boolean usesLineBounds = hasTagFlag(R.id.fit_width_allow_word_breaks, view);
            if (usesLineBounds && (maxLines <= 0 || maxLines == Integer.MAX_VALUE))
                return false; // word breaks allowed and no line limit: the text always fits
            StaticLayout layout = StaticLayout.Builder
                    .obtain(text, 0, text.length(), trial, width)
                    .setBreakStrategy(view.getBreakStrategy())
                    .setHyphenationFrequency(view.getHyphenationFrequency())
                    .build();
            int lines = layout.getLineCount();
            // too many lines, or a line that does not end in whitespace was broken inside a word
            return maxLines > 0 && lines > maxLines || !usesLineBounds &&
                    IntStream.range(0, lines - 1)
                            .anyMatch(lineBeforeLast -> !Character.isWhitespace(text.charAt(layout.getLineEnd(lineBeforeLast) - 1)));
        } else {
            return true;
        }
    }
    /**
     * True for a Boolean.TRUE tag or a text tag equal to "true", compared case-sensitively; any
     * other or missing tag is false.
     */
    public static boolean hasTagFlag( int tagKey, View view ) {
        Object tag = view.getTag(tagKey);
        return Boolean.TRUE.equals(tag) || (tag instanceof CharSequence &&
                "true".contentEquals((CharSequence) tag));
    }

    public FitWidthTableLayout( Context context ) {
        super(context);
    }

    public FitWidthTableLayout( Context context, AttributeSet attributes ) {
        super(context, attributes);
    }

    /**
     * Gone views and their subtrees count as fitting, Buttons and excluded TextViews are never
     * checked, and views that are neither groups nor TextViews are ignored.
     */
    public static boolean hasOverflowingText( View view ) {
        if (view.getVisibility() == View.GONE) {
            return false;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            // a horizontal row overflows when its children are wider than its content area
            if (group instanceof LinearLayout && ((LinearLayout) group).getOrientation() == HORIZONTAL) {
                // A table row is a horizontal LinearLayout. For example, children of 120 and 150
                // px with 4 px margins on each side sum to 286 px and overflow a 280 px content
                // width.
                int headerMinimum = 0;
                for (int i = 0; i < group.getChildCount(); ++i) {
                    View childView = group.getChildAt(i);
                    if (childView.getVisibility() == View.GONE)
                        continue;
                    headerMinimum += childView.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                    if (layoutParams instanceof MarginLayoutParams) {
                        MarginLayoutParams marginParams = (MarginLayoutParams) layoutParams;
                        headerMinimum += marginParams.leftMargin + marginParams.rightMargin;
                    }
                }
                int widthLimit = group.getMeasuredWidth() - group.getPaddingLeft() - group.getPaddingRight();
                if (headerMinimum > widthLimit)
                    return true;
            }

            for (int i = 0; i < group.getChildCount(); ++i)
                if (hasOverflowingText(group.getChildAt(i)))
                    return true;
            return false;
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (view instanceof Button || hasTagFlag(R.id.fit_width_excluded, view))
                return false;
            int widthLimit = textView.getMeasuredWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
            return needsShrink(textView, textView.getPaint(), widthLimit);
        } else {
            return false;
        }
    }

    /**
     * Example: a 20 px base at textPercent 85 becomes 17 px.
     */
    public final void scaleTextSizes( int textPercent, View view ) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i)
                scaleTextSizes(textPercent, group.getChildAt(i));
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (view instanceof Button || hasTagFlag(R.id.fit_width_excluded, view))
                return;
            float[] textSizes = textSizeCache.get(textView);
            // A missing entry, or a size changed from outside since the last call, takes the
            // current size as the new base.
            if (textSizes == null || textSizes[1] != textView.getTextSize())
                textSizeCache.put(textView, textSizes = new float[]{ textView.getTextSize(), unsetValue });
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes[1] = textSizes[0] * textPercent / 100);
        }
    }

    @Override
    public final void onMeasure( int widthMs, int heightMs ) {
        // Fitting runs only for a bounded width that differs from the last fitted one or when a
        // layout is requested; otherwise the sizes of the last fit are kept.
        int availableWidth = View.MeasureSpec.getSize(widthMs) - getPaddingLeft() - getPaddingRight();

        // try to fit text sizes horizontally
        if (View.MeasureSpec.getMode(widthMs) != View.MeasureSpec.UNSPECIFIED && (availableWidth != lastMeasuredWidth || isLayoutRequested())) {
            lastMeasuredWidth = availableWidth;
            // start again from the original text sizes
            for (int i = 0; i < getChildCount(); ++i) {
                View childView = getChildAt(i);
                // Only ViewGroup children are scaled and checked; a TextView placed directly in
                // the table keeps its size.
                if (childView instanceof ViewGroup)
                    scaleTextSizes(100, (ViewGroup) childView);
            }
            super.onMeasure(widthMs, heightMs);
            // shrink all text in steps of 5% down to 50% while anything overflows
check:      for (int reduce = 100; reduce > 50; reduce -= 5) {
                // Example: if text overflows at 100% and 95% but fits at 90%, it is scaled to 95
                // and then to 90, with a measure after each, and the check at 90 breaks out. After
                // the step to 50 the loop ends even if text still overflows.
                for (int i = 0; i < getChildCount(); ++i) {
                    View childView = getChildAt(i);
                    if (childView instanceof ViewGroup && hasOverflowingText((ViewGroup) childView)) {
                        for (int j = 0; j < getChildCount(); ++j) {
                            View childView2 = getChildAt(j);
                            if (childView2 instanceof ViewGroup)
                                scaleTextSizes(reduce - 5, (ViewGroup) childView2);
                        }
                        super.onMeasure(widthMs, heightMs);
                        continue check;
                    }
                }
                // Reached only when no child overflows at the current scale.
                break;
            }
        } else {
            super.onMeasure(widthMs, heightMs);
        }
    }
}
