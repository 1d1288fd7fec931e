// Stand-in for a progress bar shown for a minimum time (not served; merged build name
// ProgressBarView).
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarView extends ProgressBar {
    public final HideTask hideRunnable = new HideTask(this);
    public final Runnable showRunnable = () -> setVisibility(VISIBLE);
    public long shownAt = -1L;
    public long minShowTime = 500L;

    public ProgressBarView(Context context) {
        super(context);
    }
}
