/*
 * Writes valueAt(position) into slot 0 of transformValues and hands the array, the view and the
 * stored LayoutHelper to ThemeHelper.applyValues.
 */
package unnamed;

import android.view.View;

public final class PropertyTransformer extends BaseTransformer {

    public float[] transformValues;
    public LayoutHelper layoutManager;

    @Override
    public final void setLayoutHelper(LayoutHelper layoutHelper) {
        this.layoutManager = layoutHelper;
    }

    @Override
    public final void applyTo(View view, float position) {
        float scaleFactor = this.valueAt(position);
        // transformValues must be non-null with at least one slot; setLayoutHelper should run
        // before this, and other slots pass through unchanged.
        transformValues[0] = scaleFactor;
        ThemeHelper.applyValues(this.layoutManager, view, this.transformValues);
    }
}
