// Stand-in for the floating action menu library's menu (not served): a menu button that opens and
// closes the column of FloatingActionButtons it holds. Under the merged build's names, j is the
// open state, L whether opening and closing animate, a(animate) closes and b(animate) opens.
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class FloatingActionMenu extends FrameLayout {
    public boolean j;
    public boolean L = true;
    public boolean closedOnTouchOutside;
    public String menuButtonLabelText;

    public FloatingActionMenu(Context context) {
        super(context);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes the menu: its buttons are hidden. */
    public void a(boolean animate) {
        j = false;
        setButtonsVisible(false);
    }

    /** Opens the menu: its buttons are shown. */
    public void b(boolean animate) {
        j = true;
        setButtonsVisible(true);
    }

    public void toggle(boolean animate) {
        if (j) {
            a(animate);
        } else {
            b(animate);
        }
    }

    public void setExpanded(boolean expanded) {
        if (expanded) {
            b(L);
        } else {
            a(L);
        }
    }

    public void setClosedOnTouchOutside(boolean close) {
        this.closedOnTouchOutside = close;
    }

    public void setMenuButtonLabelText(String text) {
        this.menuButtonLabelText = text;
        setContentDescription(text);
    }

    private void setButtonsVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton) {
                child.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the buttons closes an open menu when asked to.
        if (closedOnTouchOutside && j && event.getAction() == MotionEvent.ACTION_DOWN) {
            a(L);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
