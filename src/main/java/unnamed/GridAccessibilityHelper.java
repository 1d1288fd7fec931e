/*
 * Accessibility node provider for virtual children drawn inside one host view. It builds node info
 * from nodes the host stores, reports which virtual child holds accessibility or input focus, and
 * routes actions either to the host view itself or to per-child focus handling. In the host's
 * focus fields, Integer.MIN_VALUE means no virtual child is focused.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

public final class GridAccessibilityHelper extends AccessibilityHelperBase {

    public GridAccessibilityHelper(GridAccessibilityHost host) {
        super((byte) 5);
        this.host = host;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        GridVirtualViewNode virtualView = host.getVirtualView(virtualViewId);

        // obtain(node) returns a new node copied from the stored one, so callers can change or
        // recycle the result without touching the host's node. getVirtualView must return a
        // non-null entry for the given id.
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(virtualView.node);

        AccessibilityNodeInfoCompat accessibilityNodeInfoCompat = new AccessibilityNodeInfoCompat(obtain);
        return accessibilityNodeInfoCompat;
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focus) {
        GridAccessibilityHost host = this.host;
        // 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY. Every other value, including FOCUS_INPUT
        // (1), reads the keyboard focus field.
        int i = focus == 2 ? host.accessibilityFocusedId : host.keyboardFocusedId;
        if (i == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(i);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        GridAccessibilityHost host = this.host;
        View view = host.hostView;
        // -1 is the provider's host-view id; actions aimed at it go to the real host view instead
        // of a virtual child.
        if (virtualViewId != -1) {
            // The action codes 1, 2, 64 and 128 are ACTION_FOCUS, ACTION_CLEAR_FOCUS,
            // ACTION_ACCESSIBILITY_FOCUS and ACTION_CLEAR_ACCESSIBILITY_FOCUS. Any other code goes
            // to the host's custom handler.
            if (action != 1) {
                if (action != 2) {
                    if (action != 64) {
                        if (action != 128) {
                            return host.performCustomAction(virtualViewId, action, arguments);
                        }
                        // Clearing succeeds only for the child that currently holds accessibility
                        // focus; for any other id nothing changes and false is returned.
                        if (host.accessibilityFocusedId != virtualViewId) {
                            return false;
                        }
                        host.accessibilityFocusedId = Integer.MIN_VALUE;
                        view.invalidate();
                        // 65536 is TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED. Invalidating first lets
                        // the host redraw without the focus highlight.
                        host.sendEventForVirtualView(virtualViewId, 65536);
                        return true;
                    }
                    AccessibilityManager accessibilityManager = host.accessibilityManager;
                    // Focus is granted only while both accessibility and touch exploration are on.
                    // Asking to focus the child that already has focus returns false.
                    if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled() || host.accessibilityFocusedId == virtualViewId) {
                        return false;
                    }
                    int previousFocusedId = host.accessibilityFocusedId;

                    // Any previous holder is cleared first, with its own cleared event, so
                    // services see cleared-then-focused in that order. 32768, sent next, is
                    // TYPE_VIEW_ACCESSIBILITY_FOCUSED.
                    if (previousFocusedId != Integer.MIN_VALUE) {
                        host.accessibilityFocusedId = Integer.MIN_VALUE;
                        view.invalidate();
                        host.sendEventForVirtualView(previousFocusedId, 65536);
                    }
                    host.accessibilityFocusedId = virtualViewId;
                    view.invalidate();
                    host.sendEventForVirtualView(virtualViewId, 32768);
                    return true;
                }
                return host.clearFocus(virtualViewId);
            }
            return host.requestFocus(virtualViewId);
        }
        return view.performAccessibilityAction(action, arguments);
    }

    public final GridAccessibilityHost host;
}
