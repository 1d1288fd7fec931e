/*
 * Immutable pair of a timestamp and a type code stored as a byte, so type values above 127 wrap;
 * for example, 200 becomes -56.
 */
package unnamed;

public final class TimedSample {
    public final byte type;
    public final long timestamp;

    public TimedSample(int type, long timestamp) {
        this.type = (byte) type;
        this.timestamp = timestamp;
    }
}
