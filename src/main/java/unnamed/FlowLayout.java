package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melvaria.ffm2.R;

/**
 * <p>
 * Layout where the children are arranged in lines. The layout comes with both horizontal and
 * vertical spacing between the children.
 * </p>
 * <ul>
 * <li><i>Vertical space</i> is the pixel-gap between two consecutive lines in the layout.</li>
 * <li><i>Horizontal space</i> is the pixel-gap between two consecutive children <b>in the same line</b></li>
 * </ul>
 * <p>
 * Children that exceed the width are wrapped into next lines.
 */
public abstract class FlowLayout extends ViewGroup {

    /**
     * Number of lines
     */
    public int rowCount;

    /**
     * Vertical spacing, in pixels
     */
    public int lineSpacing;

    /**
     * Horizontal spacing between items, in pixels
     */
    public int itemSpacing;

    /**
     * When true, children never wrap. They all share the first row, even if they overflow the
     * width.
     */
    public boolean singleLine;

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * Set only by onLayout, so it is valid only after a layout pass.
     */
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            rowCount = 0;
            return; // Nothing to do
        }
        rowCount = 1;


        final boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // Spaces from edges, per row
        final int pl = (isRtl ? getPaddingRight() : getPaddingLeft());
        final int pr = (isRtl ? getPaddingLeft() : getPaddingRight());

        int x = pl;
        int y = getPaddingTop();
        // Bottom edge of the previously placed child
        int childBottom = y;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // GONE children are tagged -1 so that no row index from an earlier layout is left on
            // them.
            if (child.getVisibility() == View.GONE) {
                // Ignore GONE views
                child.setTag(R.id.row_index_key, -1);
                continue;
            }

            int leftMargin = 0;
            int rightMargin = 0;

            LayoutParams lp = child.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                leftMargin = ((MarginLayoutParams) lp).getMarginStart();
                rightMargin = ((MarginLayoutParams) lp).getMarginEnd();
            }

            int right = x + child.getMeasuredWidth() + leftMargin;

            // A new row starts below the previous child's bottom, not below the tallest child of
            // the row.
            if (!singleLine && right > r - l - pr) {
                // Go back to the starting padding and move one row below the previous child
                x = pl;
                y = childBottom + lineSpacing;
                rowCount++;
                right = x + child.getMeasuredWidth() + leftMargin;
            }

            // Set the appropriate tag which communicates the row number
            child.setTag(R.id.row_index_key, rowCount - 1);

            childBottom = y + child.getMeasuredHeight();
            if (isRtl) {
                // Mirrors the LTR span across the view width. With width 100, x 10, start margin 5
                // and a child of 30, right is 45. LTR places the child at 15..45 and RTL at
                // 55..85.
                child.layout(r - l - right, y, r - l - x - leftMargin, childBottom);
            } else {
                child.layout(x + leftMargin, y, right, childBottom);
            }


            x += leftMargin + child.getMeasuredWidth() + rightMargin + itemSpacing;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Record the max width that some line took. Useful when wrapping
        // the content because the width might be less than what was given initially.
        int maxWidth = 0;

        // UNSPECIFIED width gives no limit, so children never wrap while measuring.
        int width = modeWidth == MeasureSpec.AT_MOST || modeWidth == MeasureSpec.EXACTLY ?
                sizeWidth : Integer.MAX_VALUE;

        // Right edge of the current child
        int wrappedMaxWidth = 0;

        int height;


        int x = getPaddingLeft(); // Add the starting padding
        int y = getPaddingTop(); // Add the top padding
        // Bottom edge of the last measured child
        int myHeight = y;

        // The right edge available for children
        int widthWithoutPaddings = width - getPaddingRight();


        for (int i = 0; i < getChildCount(); i++) {

            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // Skip GONE views
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int leftMargin = 0;
            int rightMargin = 0;

            LayoutParams lp = child.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                leftMargin = ((MarginLayoutParams) lp).leftMargin;
                rightMargin = ((MarginLayoutParams) lp).rightMargin;
            }

            // In singleLine mode, an overflowing child stays on the current row.
            if (x + child.getMeasuredWidth() + leftMargin > widthWithoutPaddings) {
                if (!singleLine) {
                    x = getPaddingLeft();
                    y = myHeight + lineSpacing;
                }

            }

            // With left padding 8, margin 4 and a child of 40, the right edge is 52. A right
            // padding of 8 later makes the width 60.
            wrappedMaxWidth = x + leftMargin + child.getMeasuredWidth();
            myHeight = y + child.getMeasuredHeight();
            if (wrappedMaxWidth > maxWidth) maxWidth = wrappedMaxWidth;

            // Move the next child right
            x += leftMargin + child.getMeasuredWidth() + rightMargin + itemSpacing;

            if (i == getChildCount() - 1) {
                // we are at the last child. append its right margin
                maxWidth += rightMargin;
            }
        }

        maxWidth += getPaddingRight();
        myHeight += getPaddingBottom();
        // AT_MOST shrinks to the content but never past the offered size. EXACTLY ignores the
        // content.
        if (modeWidth == MeasureSpec.AT_MOST) {
            width = Math.min(maxWidth, sizeWidth);
        } else if (modeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        } else {
            // UNSPECIFIED mode
            width = maxWidth;
        }

        if (modeHeight == MeasureSpec.AT_MOST) {
            height = Math.min(myHeight, sizeHeight);
        } else if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        } else {
            // UNSPECIFIED mode
            height = myHeight;
        }


        setMeasuredDimension(width, height);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
