// Stand-in for a media player's playback session tracker as the merged build names it (SessionTracker): the session id of a media period.
package unnamed;

public interface SessionTracker {
    String sessionIdFor(TimelineSnapshot timeline, MediaPeriodKey mediaPeriodId);
}
