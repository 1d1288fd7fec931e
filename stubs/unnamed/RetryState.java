// Stand-in for a library internal that the merged build names RetryState (not served): only what BackgroundTask2 uses.
package unnamed;

public class RetryState {
    // The time before which no new attempt is made (0: none pending).
    public long nextAttemptMillis;
}
