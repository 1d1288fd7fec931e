// Stand-in for a library internal that the merged build names Sink (not served): only what AnimationState3, DiscardingSink, StartOnceWriter use.
package unnamed;

public class Sink {
    // A protobuf-style output: tags and varints into a byte buffer; wrapper is the writer bound to it.
    public final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    public AnimationState3 wrapper;

    public void writeTag(int fieldNumber, int wireType) {
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            this.out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.out.write(value);
    }
}
