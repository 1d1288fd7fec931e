// Stand-in for a holder of the application context as the merged build names it (ContextHolder).
package unnamed;

import android.content.Context;


public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
