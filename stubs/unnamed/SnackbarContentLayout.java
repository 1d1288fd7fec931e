package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// Stand-in for the widget library's snackbar content view (an internal under a merged name): the
// message (a), the action button (b) and the motion curve of their fades (d).
public class SnackbarContentLayout extends LinearLayout {
    public TextView a;
    public Button b;
    public TimeInterpolator d = new PresetInterpolator((byte) 1);

    public SnackbarContentLayout(Context context) {
        super(context);
        a = new TextView(context);
        b = new Button(context);
        addView(a);
        addView(b);
    }
}
