// Stand-in for a media player's metrics format change as the merged build names it (PendingFormat): a format awaiting its session, kind 13 for a loaded format.
package unnamed;

public class PendingFormat {
    public final MediaFormat format;
    public final String sessionId;
    public final byte kind;

    public PendingFormat(MediaFormat format, String sessionId, byte kind) {
        this.format = format;
        this.sessionId = sessionId;
        this.kind = kind;
    }
}
