/*
 * Builds a menu popup lazily and positions it relative to an anchor view. getPopup creates the
 * popup once, choosing between two implementations by comparing the smallest real screen side with
 * a dimension resource. It then copies the helper's settings into the popup and caches it. showAt
 * can place the popup around a touch point before showing it. dismiss drops the cached popup, so
 * the next show builds a new one with the current settings, and it notifies the dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melvaria.ffm2.R;

public class MenuPopupHelper {
    public PresenterCallbackImpl presenterCallback;
    public boolean overlapAnchor;
    public final int yOffset;
    public final Context context;
    public final int xOffset;
    public View anchorView;
    public AbstractMenuPopup popup;
    /**
     * 8388611 is Gravity.START.
     */
    public int gravity = 8388611;
    public PopupWindow.OnDismissListener onDismissListener;
    /**
     * Installed as the dismiss listener on every popup this helper creates.
     */
    public final ForwardingListenerImpl forwardingListener = new ForwardingListenerImpl(this);
    public final h73 menu;
    public final boolean isDropDown;

    /**
     * Settings are copied only when the popup is created. Later changes to these fields reach the
     * popup only after dismiss clears the cache.
     */
    public final AbstractMenuPopup getPopup() {
        AbstractMenuPopup existing = popup;
        if (existing != null) {
            return existing;
        }
        Context context = this.context;
        // "window" is Context.WINDOW_SERVICE. getRealSize includes system decoration areas.
        Object systemService = context.getSystemService("window");
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        // Example: a real size of 1080 by 2400 gives 1080, which is compared with the resource
        // dimension in pixels.
        int smallestSide = Math.min(point.x, point.y);
        Resources resources = context.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
        Context context2 = this.context;
        AbstractMenuPopup menuPopup;
        // Wide screens get the other popup implementation
        if (smallestSide >= dimensionPixelSize) {
            View view = this.anchorView;
            int yOffset = this.yOffset;
            boolean dropDown = this.isDropDown;
            int xOffset = this.xOffset;
            menuPopup = new StandardPopup(context2, view, xOffset, yOffset, dropDown);
        } else {
            View view = this.anchorView;
            int yOffset = this.yOffset;
            boolean dropDown = this.isDropDown;
            int xOffset = this.xOffset;
            h73 menuBuilder = this.menu;
            // Only this branch passes the menu to the constructor. Both branches still call
            // setMenu below.
            menuPopup = new LegacyPopup(xOffset, yOffset, menuBuilder, context2, view, dropDown);
        }
        menuPopup.setMenu(this.menu);
        menuPopup.setOnDismissListener(forwardingListener);
        menuPopup.setAnchorView(this.anchorView);
        menuPopup.setPresenterCallback(presenterCallback);
        menuPopup.setForceShowIcon(overlapAnchor);
        menuPopup.setHorizontalOffset(gravity);
        popup = menuPopup;
        return menuPopup;
    }

    public final boolean isShowing() {
        AbstractMenuPopup menuPopup = popup;
        // Returns false when no popup has been built yet or after dismiss has cleared it.
        return (menuPopup == null || !menuPopup.isShowing()) ? false : true;
    }

    public void dismiss() {
        // Clearing the cache comes before the listener call, so a show triggered from the listener
        // builds a new popup.
        popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean touchModal) {
        AbstractMenuPopup popup = getPopup();
        popup.setTouchModal(touchModal);
        if (useOffsets) {
            // Right-aligned gravity anchors the popup at the anchor's right edge
            if ((Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & 7) == 5) {
                x -= anchorView.getWidth();
            }
            popup.setVerticalOffset(x);
            popup.setContentWidth(y);
            float density = context.getResources().getDisplayMetrics().density;
            // Example: density 2.0 gives 48 * 2 / 2 = 48, a 96 px square centred on (x, y). x here
            // is the value after the right-gravity shift.
            int halfSize = (int) ((density * 48.0f) / 2.0f);
            popup.anchorBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        // The popup is shown in both cases. Without offsets, any earlier offsets and bounds on a
        // cached popup stay as they were.
        popup.show();
    }

    /**
     * No popup is built here. getPopup builds it on first use.
     */
    public MenuPopupHelper(int xOffset, int yOffset, h73 menuBuilder, Context context, View view, boolean isDropDown) {
        this.context = context;
        this.menu = menuBuilder;
        this.anchorView = view;
        this.isDropDown = isDropDown;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }
}
