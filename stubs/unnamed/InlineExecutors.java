// Stand-in for Play services' inline executor (not served; merged name InlineExecutors): runs a
// task on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class InlineExecutors {
    public static final Executor DIRECT = Runnable::run;

    private InlineExecutors() {
    }
}
