/*
 * Closeable writer for values tagged by an int field number, with one method per value type.
 */
package unnamed;

import java.io.Closeable;

public interface FieldWriter extends Closeable {
    void writeString(int i, String str);

    void writeDouble(int i, double d);

    void writeInt64(int i, long j);

    void writeBytes(int i, byte[] bArr);

    void writeFieldNumber(int i);
}
