/*
 * Produces a value on demand, with the kind byte choosing how the stored source is read. Kind 0
 * wraps an ArrayList in a zzty. Kind 1 unwraps the message from a Scale's MessageHolder. Kind 2
 * builds a chained future from a zzti holder's config and executor. Any other kind schedules a
 * task ten seconds ahead. Nothing is cached, so every get call repeats the work.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzol;
import com.google.android.gms.internal.measurement.zzom;
import com.google.android.gms.internal.measurement.zzsn;
import com.google.android.gms.internal.measurement.zzti;
import com.google.android.gms.internal.measurement.zzty;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class LazySupplier implements DataSupplier {
    public final byte kind;

    public final Object source;

    public LazySupplier(Object obj, byte kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                return new zzty((ArrayList) obj);
            case 1:
                return (zzsn) ((MessageHolder) ((Scale) obj).get()).getMessage();
            case 2: {
                zzti holder = (zzti) obj;
                SchedulingExecutor executor = (SchedulingExecutor) holder.c.get();
                // getClass serves as a null check: a missing executor or config throws
                // NullPointerException before any future is built.
                executor.getClass();
                zzol config = (zzol) holder.b.get();
                config.getClass();
                // A zzom failure from config.zzd() is replaced through FallbackFunctions.DEFAULT,
                // and the result is then transformed by SwitchFunction kind 1. Both steps run on
                // the same executor.
                Card card = FutureChains.transform(
                        FutureRecovery.catching(WrappedSource.wrap(config.zzd()), zzom.class, FallbackFunctions.DEFAULT, executor),
                        new SwitchFunction(holder, (byte) 1),
                        executor);
                card.addListener(new SwitchRunnable(card, (byte) 25), executor);
                return card;
            }
            default: {
                SchedulingExecutor executor = (SchedulingExecutor) ((DataSupplier) obj).get();
                executor.getClass();
                SharedCallables task = SharedCallables.DEFAULT;
                TaskFuture taskFuture = new TaskFuture(task);
                // 10000 ms is a 10 s delay. The returned future pairs the task with its schedule
                // handle.
                ScheduledFuture schedule = executor.scheduler.schedule(taskFuture, 10000L, TimeUnit.MILLISECONDS);
                return new ScheduledTaskFuture(taskFuture, schedule);
            }
        }
    }
}
