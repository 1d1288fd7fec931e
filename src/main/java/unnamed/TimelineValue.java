/*
 * Pairs a value with the timeline point that was current when it was created.
 */
package unnamed;

public final class TimelineValue implements TimelineEntry {

    public final Object value;
    public TimelinePoint point;

    public TimelineValue(Object value, EventTimeline timeline) {
        this.value = value;
        // The point is captured once here. It stays mutable, so it can later be reassigned.
        this.point = timeline.current;
    }

    @Override
    public final Object value() {
        return this.value;
    }

    @Override
    public final TimelinePoint point() {
        return this.point;
    }
}
