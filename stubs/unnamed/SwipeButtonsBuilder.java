// Stand-in for the pull-to-act layout library's configuration builder (not served; merged into
// the original build under this name): the icons to offer, their look, and who is told of a pick.
package unnamed;

import java.util.ArrayList;

public class SwipeButtonsBuilder {
    public final ArrayList<Integer> icons = new ArrayList<>();
    public int circleColor = -1;
    public int backgroundColor = -1;
    public int radius = -1;
    public int collapsedRadius = -1;
    public int expandedRadius = -1;
    public int gap = -1;
    public int expandDuration = -1;
    public int collapseDuration = -1;
    public SwipeListener listener;

    public final void addIcon(int drawableRes) {
        icons.add(drawableRes);
    }

    /** Offers the single icon drawableRes in place of any added before. */
    public final void setIconRes(int drawableRes) {
        icons.clear();
        icons.add(drawableRes);
    }
}
