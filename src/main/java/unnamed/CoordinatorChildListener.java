/*
 * Forwards child add and remove events from a CoordinatorLayout to the listener stored in its
 * mOnHierarchyChangeListener field, when one is set. On removal the layout's
 * onChildViewsChanged(2) runs first, so the delegate hears of the removal only after the layout
 * has processed it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorChildListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout coordinator;

    public CoordinatorChildListener(CoordinatorLayout coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = this.coordinator.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout layout = this.coordinator;
        layout.onChildViewsChanged(2);
        ViewGroup.OnHierarchyChangeListener listener = layout.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
