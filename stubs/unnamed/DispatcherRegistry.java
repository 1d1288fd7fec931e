// Stand-in for kotlinx-coroutines' Dispatchers as the merged build names it (DispatcherRegistry): the default dispatcher, a pool sized to the processors.
package unnamed;

import java.util.concurrent.Executors;


public final class DispatcherRegistry {
    public static final CoroutineDispatcher defaultDispatcher = new CoroutineDispatcher(Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));

    private DispatcherRegistry() {
    }
}
