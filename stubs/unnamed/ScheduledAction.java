// Stand-in for a scheduled action of a merged library (not served; merged build name
// ScheduledAction): runNow runs it at once.
package unnamed;

public class ScheduledAction {
    public final Runnable action;

    public ScheduledAction(Runnable action) {
        this.action = action;
    }

    public static void runNow(ScheduledAction scheduled) {
        scheduled.action.run();
    }
}
