/*
 * Holds one shared logging tag, built once by WorkLogger.createTag when the class loads.
 */
package unnamed;

public abstract class BatteryTracker {
    public static final String TAG = WorkLogger.createTag("BatteryChrgTracker");
}
