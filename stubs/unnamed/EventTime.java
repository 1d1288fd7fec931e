// Stand-in for a media player's analytics event time as the merged build names it (EventTime): the timeline and the media period an event belongs to.
package unnamed;

public class EventTime {
    public final TimelineSnapshot timeline;
    public final MediaPeriodKey mediaPeriodId;

    public EventTime(TimelineSnapshot timeline, MediaPeriodKey mediaPeriodId) {
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
    }
}
