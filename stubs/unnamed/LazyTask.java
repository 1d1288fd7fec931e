// Stand-in for a library's deferred computation (not served; merged name): run computes the value
// once and keeps it.
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyTask {
    public final Function0 initializer;
    private boolean done;
    private Object value;

    public LazyTask(Function0 initializer) {
        this.initializer = initializer;
    }

    public static Object run(LazyTask task) {
        synchronized (task) {
            if (!task.done) {
                task.value = task.initializer.invoke();
                task.done = true;
            }
            return task.value;
        }
    }
}
