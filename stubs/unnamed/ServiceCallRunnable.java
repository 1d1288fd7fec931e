// Stand-in for Play age signals' service call steps as the merged build names them (ServiceCallRunnable): kind 0 asks the service and fails the task when it cannot, kind 3 runs a call once connected.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;


public class ServiceCallRunnable implements Runnable {
    public final Object target;
    public final TaskCompletionSource source;
    public final TaskCompletionSource resultSource;
    public final Object request;
    public final byte kind;

    public ServiceCallRunnable(Object target, TaskCompletionSource source, TaskCompletionSource resultSource, Object request, byte kind) {
        this.target = target;
        this.source = source;
        this.resultSource = resultSource;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                ((Runnable) this.request).run();
                return;
            default:
                // No age-signals service answers here.
                this.resultSource.trySetException(new IllegalStateException("Age signals service unavailable"));
                return;
        }
    }
}
