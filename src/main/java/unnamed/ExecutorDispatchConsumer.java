/*
 * Adapts a stored DispatchQueue into a BiConsumer. Each accept wraps the Consumer2 argument and
 * that queue in a DelayedViewTask and runs it on the Executor argument.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public final class ExecutorDispatchConsumer implements BiConsumer {
    public final DispatchQueue queue;

    public ExecutorDispatchConsumer(DispatchQueue dispatchQueue) {
        this.queue = dispatchQueue;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Arguments of other types fail here with ClassCastException.
        Consumer2 consumer2 = (Consumer2) obj;
        ((Executor) obj2).execute(new DelayedViewTask(consumer2, this.queue, (byte) 15));
    }
}
