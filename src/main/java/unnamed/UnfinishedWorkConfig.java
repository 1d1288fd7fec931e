/*
 * Holds a log tag built by WorkLogger and an interval of 3,600,000 milliseconds, which is one
 * hour.
 */
package unnamed;

public abstract class UnfinishedWorkConfig {
    public static final String tag;
    public static final int intervalMillis;

    static {
        tag = WorkLogger.createTag("UnfinishedWorkListener");
        intervalMillis = 3600000;
    }
}
