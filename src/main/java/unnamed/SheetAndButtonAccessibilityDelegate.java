/*
 * Adjusts the accessibility of the view it is attached to according to a mode byte, and reads
 * state from a target object whose type depends on that mode. Mode 0 adds and handles a dismiss
 * action, and mode 1 prefixes a drag handle's description with the sheet state and reacts to
 * clicks. Mode 2 reports a checkable button's flags, and any other mode places a button in a
 * collection among its group's visible buttons. Node info and event hooks first apply the default
 * handling, then add their changes.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.melvaria.ffm2.R;

/**
 * Accessibility delegate shared by several Material views; the mode selects the
 * dismissable, drag handle, checkable button or toggle group behaviour.
 */
public final class SheetAndButtonAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final byte mode;

    /**
     * The runtime type must match the mode, since each branch casts it without a check; a wrong
     * pairing throws ClassCastException.
     */
    public final Object target;

    public SheetAndButtonAccessibilityDelegate(Object obj, byte b) {
        super();
        this.mode = b;
        this.target = obj;
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 2:
                super.c(view, accessibilityEvent);
                // Sets the event's checked state from the same field that node info uses for
                // checked.
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).d);
                return;
            default:
                super.c(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        byte b = this.mode;
        Object obj = this.target;
        View.AccessibilityDelegate accessibilityDelegate = this.a;
        switch (b) {
            case 0:
                AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.a;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS
                nodeInfo.addAction(1048576);
                // Both the action and the dismissable flag are set, and performAccessibilityAction
                // handles that action for mode 0.
                accessibilityNodeInfo.setDismissable(true);
                return;
            case 1:
                AccessibilityNodeInfo accessibilityNodeInfo2 = nodeInfo.a;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo2);
                BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) obj;
                // When the handle's e field is null, the default node info is left unchanged.
                if (bottomSheetDragHandleView.e != null) {
                    CharSequence contentDescription = bottomSheetDragHandleView.getContentDescription();
                    int i = bottomSheetDragHandleView.e.P;
                    // A P value of 3 picks the expanded text, 4 collapsed and 6 half expanded; any
                    // other value gives null and leaves the description alone.
                    String string = i != 3 ? i != 4 ? i != 6 ? null : bottomSheetDragHandleView.getResources().getString(R.string.bottomsheet_state_half_expanded) : bottomSheetDragHandleView.getResources().getString(R.string.bottomsheet_state_collapsed) : bottomSheetDragHandleView.getResources().getString(R.string.bottomsheet_state_expanded);
                    if (!TextUtils.isEmpty(string)) {
                        if (!TextUtils.isEmpty(contentDescription)) {
                            // A state text "Expanded" and a description "Handle" become "Expanded.
                            // Handle"; an empty description leaves the state text alone.
                            string = string + ". " + contentDescription;
                        }
                        accessibilityNodeInfo2.setContentDescription(string);
                    }
                    return;
                }
                return;
            case 2:
                AccessibilityNodeInfo accessibilityNodeInfo3 = nodeInfo.a;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo3);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                accessibilityNodeInfo3.setCheckable(checkableImageButton.e);
                accessibilityNodeInfo3.setChecked(checkableImageButton.d);
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.a);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                // Stays -1 when the view is not a MaterialButton or is not found among the
                // children.
                int index = -1;
                if (view instanceof MaterialButton) {
                    // Position among the visible buttons of the group
                    int visibleIndex = 0;
                    // Counts only the visible MaterialButton children before the view and skips
                    // gone ones (visibility 8, View.GONE); e.g. children [visible, gone, view]
                    // give index 1.
                    for (int childIndex = 0; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++) {
                        if (materialButtonToggleGroup.getChildAt(childIndex) == view) {
                            index = visibleIndex;
                            break;
                        } else if ((materialButtonToggleGroup.getChildAt(childIndex) instanceof MaterialButton) && materialButtonToggleGroup.getChildAt(childIndex).getVisibility() != 8) {
                            visibleIndex++;
                        }
                    }
                }
                // Passes the index found above, or -1, together with the button's v field, to
                // build the collection item info.
                nodeInfo.j(AnimationState3.ofCollectionItem(0, 1, index, 1, ((MaterialButton) view).v));
                return;
        }
    }

    @Override
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            // Only click events trigger the handle's a() call; other event types get only the
            // default handling.
            case 1:
                super.e(view, accessibilityEvent);
                // 1 is AccessibilityEvent.TYPE_VIEW_CLICKED
                if (accessibilityEvent.getEventType() == 1) {
                    ((BottomSheetDragHandleView) this.target).a();
                    return;
                }
                return;
            default:
                super.e(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (this.mode) {
            case 0:
                // The dismiss action is consumed here with argument 3 and never reaches the
                // default handler; other actions fall through.
                if (i == 1048576) {
                    ((ActionHandler) this.target).dismiss(3);
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
