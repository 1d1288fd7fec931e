// Stand-in for the extended floating action button's size strategy under the merged name uc0
// (internal to the served material library): b width, k height, paddings and layout params.
package unnamed;

import android.view.ViewGroup;

public interface uc0 {
    int b();

    int k();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams m();
}
