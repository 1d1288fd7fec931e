// Stand-in for a library internal that the merged build names SchedulerFlag: only the members the app's code uses.
package unnamed;

public class SchedulerFlag {
    public static final SchedulerFlag DEVICE_IDLE = new SchedulerFlag();
}
