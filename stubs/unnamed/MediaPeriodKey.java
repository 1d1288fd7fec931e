// Stand-in for a media player's media period id as the merged build names it (MediaPeriodKey).
package unnamed;

public class MediaPeriodKey {
    public final Object periodUid;

    public MediaPeriodKey(Object periodUid) {
        this.periodUid = periodUid;
    }
}
