/*
 * Mutable record pairing a label with a millisecond time and a flag byte.
 */
package unnamed;

public final class LabelledTimestamp {

    public String label;
    public long timeMillis;
    public byte flags;
}
