// Stand-in for the billing SDK's dispatcher as the merged build names it (SessionExecutor): runs a task after a delay picked from a range.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;


public class SessionExecutor {
    private final ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();

    public void schedule(Runnable task, DelayRange delay) {
        this.service.schedule(task, delay.minDelay(), TimeUnit.MILLISECONDS);
    }
}
