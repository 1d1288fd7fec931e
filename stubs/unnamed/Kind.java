package unnamed;

import java.util.Date;

// Stand-in for the serialization library's SerialKind and the plugin helpers kept beside it (not
// served), under the merged name: a kind is told apart by its kind byte and by identity; the
// static helpers report fields a decoder did not see and measure a span of time.
public class Kind {
    public final byte kind;

    public Kind(byte kind) {
        this.kind = kind;
    }

    /**
     * Throws with the names of the fields whose bit is set in required but not in seen.
     */
    public static void throwMissingField(int seen, int required, ClassDescriptor descriptor) {
        StringBuilder missing = new StringBuilder();
        int absent = (~seen) & required;
        for (int i = 0; i < 32; i++) {
            if ((absent & 1) != 0) {
                if (missing.length() > 0) {
                    missing.append(", ");
                }
                missing.append(descriptor.getNameAt(i));
            }
            absent >>>= 1;
        }
        throw new IllegalArgumentException("Fields [" + missing + "] are required for type with serial name '"
                + descriptor.getName() + "', but they were missing");
    }

    /**
     * Milliseconds from start to end.
     */
    public static long millisBetween(Date start, Date end) {
        return end.getTime() - start.getTime();
    }

    public String toString() {
        return getClass().getSimpleName();
    }
}
