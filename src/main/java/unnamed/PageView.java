package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One complete page of a paged list. The page builds its own content, so the adapter only hands
 * it to a holder.
 */
public class PageView extends FrameLayout {
    public PageView(Context context) {
        super(context);
    }
}
