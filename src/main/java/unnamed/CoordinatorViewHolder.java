/*
 * Passes a view to the xh6 base constructor and adds nothing else.
 */
package unnamed;

import android.view.View;

public final class CoordinatorViewHolder extends xh6 {
    public CoordinatorViewHolder(View view) {
        super(view);
    }
}
