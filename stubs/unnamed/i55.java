// Stand-in for a library internal that the merged build names i55: a tab of a tab bar, whose content is its visible children.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class i55 extends LinearLayout {
    public i55(Context context) {
        super(context);
    }

    // The widest visible child, in pixels.
    public int getContentWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                width = Math.max(width, child.getRight() - child.getLeft());
            }
        }
        return width;
    }

    // The tallest visible child, in pixels.
    public int getContentHeight() {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                height = Math.max(height, child.getBottom() - child.getTop());
            }
        }
        return height;
    }
}
