// Stand-in for a library internal that the merged build names ByteArgSerializer: only the members the app's code uses.
package unnamed;

public class ByteArgSerializer {
    public byte b;

    public ByteArgSerializer(byte b) {
        this.b = b;
    }
}
