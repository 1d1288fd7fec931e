/*
 * Models a layout widget with flags and mode bytes, which copyFrom carries over together with the
 * base widget state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ExpandableNode extends BaseViewModel {
    public byte flags;
    public byte mode;
    public ArrayList children;

    @Override
    public final void addToSystem(SolverSystem system, boolean flag) {
        ArrayList widgets = this.children;
        super.addToSystem(system, flag);
        ConstraintWidget parent = this.parent;
        // A parent of any type other than ConstraintWidgetContainer makes this cast throw
        // ClassCastException.
        if (parent != null) {
            // The parent must be a container.
            ConstraintWidgetContainer container = (ConstraintWidgetContainer) parent;
        }
        // With an empty children list the method ends right after the base addToSystem call.
        if (widgets.size() <= 0) {
            return;
        }
        widgets.get(0).getClass();
        Assertions.throwNotImplemented();
    }

    @Override
    public final void copyFrom(ConstraintWidget source, HashMap map) {
        super.copyFrom(source, map);
        // The source must be an ExpandableNode, or this cast throws.
        ExpandableNode other = (ExpandableNode) source;
        this.flags = other.flags;
        this.mode = other.mode;
    }
}
