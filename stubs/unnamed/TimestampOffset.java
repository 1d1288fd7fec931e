// Stand-in for the media library's timestamp adjuster (not served; merged build name
// TimestampOffset): the offset added to sample times.
package unnamed;

public final class TimestampOffset {
    public final long offsetUs;

    public TimestampOffset(long offsetUs) {
        this.offsetUs = offsetUs;
    }
}
