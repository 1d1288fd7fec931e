// Stand-in for the material library's collapsing toolbar layout with its kept window insets
// reachable (the merged build reads the layout's private field E; material 1.2.1 keeps it
// private, so this subclass holds it).
package unnamed;

import android.content.Context;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class InsetsToolbarLayout extends CollapsingToolbarLayout {
    public InsetsSnapshot E;

    public InsetsToolbarLayout(Context context) {
        super(context);
    }
}
