/*
 * Names the threads it hands out, with the constructor choosing the style through kind. The
 * Refreshable constructor sets kind 0, which builds a bare Thread itself. The BillingClientWrapper
 * constructor sets kind 1, which gets the thread from Executors.defaultThreadFactory and then
 * renames it.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LibraryThreadFactory implements ThreadFactory {
    public final byte kind;
    public final Object delegate;
    /**
     * Starts at 1 and is read with getAndIncrement, so the first thread gets suffix 1 and the
     * second gets 2; because it is atomic, concurrent calls never share a number.
     */
    public final AtomicInteger threadCounter;

    public LibraryThreadFactory(BillingClientWrapper billingClientWrapper) {
        this.kind = (byte) 1;
        this.delegate = Executors.defaultThreadFactory();
        this.threadCounter = new AtomicInteger(1);
    }

    public LibraryThreadFactory(Refreshable refreshable) {
        this.kind = (byte) 0;
        this.delegate = refreshable;
        this.threadCounter = new AtomicInteger(1);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread newThread;
        switch (this.kind) {
            case 0:
                return new Thread(runnable, "JavaScriptSandbox Thread #" + this.threadCounter.getAndIncrement());
            default:
                // Kind 1 relies on delegate being the default ThreadFactory; kind 0 never reads
                // it.
                newThread = ((ThreadFactory) this.delegate).newThread(runnable);
                newThread.setName("PlayBillingLibrary-" + this.threadCounter.getAndIncrement());
                return newThread;
        }
    }
}
