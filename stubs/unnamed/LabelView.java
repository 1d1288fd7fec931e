// Stand-in for the floating action menu library's button label (not served; merged into the
// original build under this name): the text shown beside a menu button, on a rounded background
// in colorNormal, colorPressed while pressed, with a colorRipple ripple.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

public class LabelView extends TextView {
    public int colorNormal;
    public int colorPressed;
    public int colorRipple;

    public LabelView(Context context) {
        super(context);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(getResources().getDisplayMetrics().density * 3);
        return drawable;
    }

    /** Redraws the background from the three colors. */
    public void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(colorPressed));
        states.addState(new int[0], shape(colorNormal));
        setBackground(new RippleDrawable(ColorStateList.valueOf(colorRipple), states, null));
    }
}
