/*
 * After the inherited constraint pass, the first child is tied to this layout: its anchors are
 * reset, both biases are set to 0.5, and anchor kinds 2 to 5 are each connected to the same kind
 * on this layout.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintFlowLayout extends BaseViewModel {
    @Override
    public final void applyConstraints(ConstraintContainer container, boolean optimize) {
        super.applyConstraints(container, optimize);
        // With no children, only the inherited pass runs. Only widgets[0] is touched here, so any
        // other child keeps the constraints it already has.
        if (childCount > 0) {
            LayoutWidget firstWidget = widgets[0];
            ArrayList anchors = firstWidget.anchors;
            int size = anchors.size();
            for (int i = 0; i < size; i++) {
                ((WidgetAnchor) anchors.get(i)).reset();
            }
            firstWidget.horizontalBias = (float) 0.5;
            firstWidget.verticalBias = (float) 0.5;
            firstWidget.connect(2, this, 2);
            firstWidget.connect(4, this, 4);
            firstWidget.connect(3, this, 3);
            firstWidget.connect(5, this, 5);
        }

    }
}
