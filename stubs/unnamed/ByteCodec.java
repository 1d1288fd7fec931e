// Stand-in for a library internal that the merged build names ByteCodec: only the members the app's code uses.
package unnamed;

public class ByteCodec {
    public byte b;

    public ByteCodec(byte b) {
        this.b = b;
    }
}
