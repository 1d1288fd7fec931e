// Stand-in for the profile installer's entry point (a library internal under a merged name, not
// served): this build ships no baseline profile, so there is nothing to write and the diagnostics
// callback is not called.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class TaskLauncher {
    public static final Executor executor = Runnable::run;

    private TaskLauncher() {
    }

    public static void launch(Context context, Object diagnostics, Executor executor, boolean force) {
    }
}
