// Stand-in for a media library's analytics view of the playback queue (not served; merged name): the
// queue, the playing, reading and current entries, and the period being played.
package unnamed;

public class QueueTracker {
    public Object queue;
    public Object playingEntry;
    public Object readingEntry;
    public Object currentEntry;
    public Object period;
    public Object timeline;

    // The entry of the queue whose period the player is at; with none matching, the playing entry.
    public static QueueEntry findCurrentEntry(PlayerState player, ImmutableEntries queue, QueueEntry playingEntry, PeriodInfo period) {
        Object uid = period != null ? period.periodUid : player.currentPeriodUid;
        if (queue != null && uid != null) {
            for (int i = 0; i < queue.size(); i++) {
                QueueEntry entry = queue.get(i);
                if (uid.equals(entry.periodUid)) {
                    return entry;
                }
            }
        }
        return playingEntry;
    }

    public void updateTimelines(Object timeline) {
        this.timeline = timeline;
    }
}
