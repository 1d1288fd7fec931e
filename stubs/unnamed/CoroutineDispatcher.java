// Stand-in for kotlinx-coroutines' dispatcher as the merged build names it (CoroutineDispatcher): runs blocks on its executor.
package unnamed;

import java.util.concurrent.Executor;


public class CoroutineDispatcher {
    public final Executor executor;

    public CoroutineDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Runnable block) {
        this.executor.execute(block);
    }
}
