// Stand-in for the coroutine launcher of kotlinx (internal, merged build name Coroutines): runs
// the job at once on the calling thread.
package unnamed;

public final class Coroutines {
    private Coroutines() {
    }

    public static Object launch(Object scope, Object context, Object start, Object job, int flags) {
        if (job instanceof Runnable) {
            ((Runnable) job).run();
        }
        return job;
    }
}
