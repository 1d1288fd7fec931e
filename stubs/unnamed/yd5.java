// Stand-in for the media library's elementary stream descriptor under the merged name yd5 (not
// served): c holds its descriptor bytes.
package unnamed;

public final class yd5 {
    public final byte[] c;

    public yd5(byte[] descriptorBytes) {
        this.c = descriptorBytes;
    }
}
