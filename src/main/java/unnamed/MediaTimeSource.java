/*
 * Duration source whose getDuration() reads the duration field of the media track given at
 * construction, while the reader goes to the base class.
 */
package unnamed;

public final class MediaTimeSource extends DurationSourceBase {
    public final MediaTrack source;

    public MediaTimeSource(MediaTrack mediaTrack, SourceReader reader) {
        super(reader);
        this.source = mediaTrack;
    }

    @Override
    public final long getDuration() {
        return this.source.duration;
    }
}
