/*
 * When this coroutine completes, it unparks the thread recorded at construction, which is expected
 * to be blocked waiting for it.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparkCallback extends CoroutineBase {
    public final LoopHandle future;
    public final Thread waitingThread;

    public ThreadUnparkCallback(CoroutineContextElement coroutineContextElement, Thread thread, LoopHandle loopHandle) {
        super(coroutineContextElement, true);
        this.waitingThread = thread;
        this.future = loopHandle;
    }

    @Override
    public final void onCompletion(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.waitingThread;
        // If completion runs on the waiting thread itself, that thread is not parked, so no unpark
        // is needed.
        if (!Objects2.areEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
