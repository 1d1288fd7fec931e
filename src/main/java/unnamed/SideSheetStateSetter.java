/*
 * Applies a requested side sheet state when a child is attached, refusing the two transient
 * states. When the View held by the sheet's reference p is present, a StateRunnable applies the
 * state: it is posted if the parent still has a layout pending and the view is attached, and
 * otherwise runs at once. With no view, the state goes to s directly. The method always returns
 * true.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetStateSetter implements ChildAttachedCallback {
    public final SideSheetBehavior sheet;
    public final byte state;

    public SideSheetStateSetter(SideSheetBehavior sideSheetBehavior, int i) {
        this.sheet = sideSheetBehavior;
        // The state is stored as a byte, so an int outside the byte range wraps before the checks.
        this.state = (byte) i;
    }

    @Override
    public final boolean onChildAttached(View view) {
        byte b = this.state;
        if (b == 1 || b == 2) {
            throw new IllegalArgumentException(HashUtils.appendAll(new StringBuilder("STATE_"), this.state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        SideSheetBehavior sideSheetBehavior = this.sheet;
        Reference reference = sideSheetBehavior.p;
        if (reference != null && reference.get() != null) {
            View view2 = (View) sideSheetBehavior.p.get();
            StateRunnable runnable = new StateRunnable(sideSheetBehavior, this.state, (byte) 1);
            ViewParent parent = view2.getParent();
            if (parent != null && parent.isLayoutRequested() && view2.isAttachedToWindow()) {
                view2.post(runnable);
                return true;
            }
            runnable.run();
            return true;
        }
        sideSheetBehavior.s(this.state);
        return true;
    }
}
