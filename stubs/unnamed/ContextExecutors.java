// Stand-in for androidx core's context executors as the merged build names them (ContextExecutors).
package unnamed;

import android.content.Context;
import android.os.Handler;


import java.util.concurrent.Executor;

public final class ContextExecutors {
    private ContextExecutors() {
    }

    public static Executor mainExecutor(Context context) {
        Handler handler = new Handler(context.getMainLooper());
        return handler::post;
    }
}
