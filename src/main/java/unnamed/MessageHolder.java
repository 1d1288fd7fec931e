/*
 * A plain mutable holder of flags, timestamp, source, size and payload, plus a helper that joins a
 * prefix, a first number, a separator and a last number.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafg;

public final class MessageHolder {
    public int flags;
    public long timestamp;
    public Object source;
    public int size;
    public Object payload;


    public MessageHolder() {
    }

    public MessageHolder(zzafg zzafg) {
        zzafg.getClass();
        source = zzafg;
    }

    public static String formatMessage(int lastValue, int firstValue, byte extraLength, String prefix, String separator) {
        // The capacity covers both numbers' digits plus extraLength for the text; prefix "a=" and
        // separator ", " with firstValue 9 and lastValue 3 give "a=9, 3".
        int size = String.valueOf(firstValue).length() + extraLength + String.valueOf(lastValue).length();
        StringBuilder sb = new StringBuilder(size);
        sb.append(prefix);
        sb.append(firstValue);
        sb.append(separator);
        sb.append(lastValue);
        return sb.toString();
    }
}
