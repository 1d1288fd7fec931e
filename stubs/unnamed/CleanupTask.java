// Stand-in for WorkManager's small background steps as the merged build names them (CleanupTask): kind 23 tells a constraint tracker's listeners its new value; kind 11 drops a finished work id from its controller.
package unnamed;

import java.util.List;
import java.util.UUID;


public final class CleanupTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public CleanupTask(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 23: {
                List listeners = (List) this.target;
                ValueNotifier notifier = (ValueNotifier) this.argument;
                for (Object listener : listeners) {
                    ((ValueListener) listener).onValueChanged(notifier.value);
                }
                return;
            }
            default: {
                WorkController controller = (WorkController) this.target;
                controller.finishedIds.add((UUID) this.argument);
                return;
            }
        }
    }
}
