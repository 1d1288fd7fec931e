/*
 * Adapts a NodeProviderDelegate to the framework's AccessibilityNodeProvider. Node creation and
 * focus lookups come back from the delegate as NodeInfoWrapper objects and are unwrapped to their
 * info field. Actions are passed through unchanged, with the same id, action and arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityNodeProviderBridge extends AccessibilityNodeProvider {

    public final NodeProviderDelegate delegate;

    public AccessibilityNodeProviderBridge(NodeProviderDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null wrapper from the delegate means there is no node for that id, so null is returned
        // before info is read.
        NodeInfoWrapper accessibilityNodeInfoCompat = this.delegate.createNodeInfo(virtualViewId);
        if (accessibilityNodeInfoCompat == null) {
            return null;
        }
        return accessibilityNodeInfoCompat.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.delegate.performNodeAction(virtualViewId, action, arguments);
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // This unwraps the same way as node creation: a null wrapper yields null instead of a
        // field read.
        NodeInfoWrapper accessibilityNodeInfoCompat = this.delegate.findFocusedNode(focus);
        if (accessibilityNodeInfoCompat == null) {
            return null;
        }
        return accessibilityNodeInfoCompat.info;
    }
}
