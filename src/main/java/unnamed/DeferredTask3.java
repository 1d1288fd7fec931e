/*
 * A Runnable whose mode byte picks one of two jobs, run over three untyped fields and an index.
 * Mode 0 treats the fields as a Builder, a TransportContext and a completion Runnable. It queues a
 * task on the builder's executor, then dispatches at once if the device reports a connected
 * network, or queues a DeferredDispatchTask if not. Any other mode passes the fields and the index
 * straight to m.e0.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class DeferredTask3 implements Runnable {
    public final byte mode;
    public final Object element0;
    public final Object element1;
    public final int xyIndex;
    public final Object element2;

    public DeferredTask3(byte b, int i, Object obj, Object obj2, Object obj3) {
        this.mode = b;
        this.element0 = obj;
        this.element1 = obj2;
        this.xyIndex = i;
        this.element2 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Builder builder = (Builder) this.element0;
                TransportContext transportContext = (TransportContext) this.element1;
                Runnable runnable = (Runnable) this.element2;
                TaskExecutor taskExecutor = (TaskExecutor) builder.executor;
                try {
                    TaskExecutor uploader = (TaskExecutor) builder.source;
                    Objects.requireNonNull(uploader);
                    taskExecutor.execute(new ExecutorTask(uploader, (byte) 1));
                    // A null NetworkInfo counts as offline and takes the queued path.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) builder.context)
                            .getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        builder.dispatch(transportContext, this.xyIndex);
                        return;
                    } else {
                        taskExecutor.execute(new DeferredDispatchTask(builder, transportContext, this.xyIndex));
                        return;
                    }
                } catch (GuardException e) {
                    ((Logger3) builder.logger).reschedule(transportContext, this.xyIndex + 1, false);
                    return;
                } finally {
                    // Runs on every exit from mode 0, including both returns and the
                    // GuardException path, so the completion callback always fires.
                    runnable.run();
                }
            default:
                com.applovin.impl.sdk.m.e0((com.applovin.impl.sdk.m) this.element0, (String) this.element1, this.xyIndex, (String) this.element2);
                return;
        }
    }
}
