// Stand-in for kotlinx-coroutines' IO dispatcher as the merged build names it (ExecutionContexts): the background dispatcher.
package unnamed;

import java.util.concurrent.Executors;


public final class ExecutionContexts {
    public static final CoroutineDispatcher background = new CoroutineDispatcher(Executors.newCachedThreadPool());

    private ExecutionContexts() {
    }
}
