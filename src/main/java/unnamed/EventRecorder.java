/*
 * Contract for recording a long and a string, flushing, and reporting a session ID.
 */
package unnamed;

public interface EventRecorder {
    void flush();

    String getSessionId();

    void record(long time, String value);
}
