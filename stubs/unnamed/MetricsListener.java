// Stand-in for a media player's platform metrics listener as the merged build names it (MetricsListener): keeps the formats seen per track type until they are reported.
package unnamed;

public class MetricsListener implements PlaybackListener {
    public final SessionTracker sessionTracker;
    public PendingFormat pendingAudioFormat;
    public PendingFormat pendingTextFormat;
    public PendingFormat pendingVideoFormat;
    public int eventCount;

    public MetricsListener(SessionTracker sessionTracker) {
        this.sessionTracker = sessionTracker;
    }

    // Counts the events reported; the stand-in sends no platform metrics.
    public void onEvents(PlayerHandle player, CardViewDelegate events) {
        this.eventCount++;
    }
}
