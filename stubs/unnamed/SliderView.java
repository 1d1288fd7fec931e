// Stand-in for a material slider (newer than the served material 1.2.1; merged build name
// SliderView): the thumb that has focus.
package unnamed;

import android.content.Context;
import android.view.View;

public class SliderView extends View {
    public int activeThumbIndex = -1;

    public SliderView(Context context) {
        super(context);
    }

    public void setActiveThumbIndex(int index) {
        this.activeThumbIndex = index;
    }
}
