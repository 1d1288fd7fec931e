/*
 * Contract for start and end times, an expiry check and a retry decision for each ImageRequest.
 */
package unnamed;

public interface IntervalTracker {
    long getEndTime();

    boolean isExpired();

    boolean shouldRetry(ImageRequest imageRequest);

    long getStartTime();

    void setEndTime(long j);
}
