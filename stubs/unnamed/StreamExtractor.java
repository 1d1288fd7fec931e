// Stand-in for the media library's transport-stream extractor (not served; merged build name
// StreamExtractor): its mode, timestamp offset and payload reader factory.
package unnamed;

public final class StreamExtractor implements Extractor {
    public final int mode;
    public final Object probe;
    public final TimestampOffset timestampOffset;
    public final Object readerFactory;

    public StreamExtractor(int mode, Object probe, TimestampOffset timestampOffset, Object readerFactory) {
        this.mode = mode;
        this.probe = probe;
        this.timestampOffset = timestampOffset;
        this.readerFactory = readerFactory;
    }
}
