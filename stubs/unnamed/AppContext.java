// Stand-in for Cronet's application-context holder as the merged build names it (AppContext): set once at start, read by its helpers.
package unnamed;

import android.content.Context;


public final class AppContext {
    public static Context context;

    private AppContext() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
