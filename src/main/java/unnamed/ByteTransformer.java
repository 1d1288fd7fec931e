/*
 * A step that turns a byte array into new bytes, given an index and a code.
 */
package unnamed;

public interface ByteTransformer {
    public abstract byte[] transform(int index, int code, byte[] data);
}
