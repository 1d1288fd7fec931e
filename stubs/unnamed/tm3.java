// Stand-in for the media library's parsable byte array under the merged name tm3 (not served):
// field a holds the bytes, b is the read position and c the limit; a() gives the bytes left, t
// reads an unsigned byte, r a string, G skips, F seeks.
package unnamed;

import java.nio.charset.Charset;

public final class tm3 {
    public byte[] a;
    public int b;
    public int c;

    public tm3(int size) {
        this(new byte[size]);
    }

    public tm3(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    public final int a() {
        return c - b;
    }

    public final int t() {
        return a[b++] & 0xFF;
    }

    public final String r(int length, Charset charset) {
        String s = new String(a, b, length, charset);
        b += length;
        return s;
    }

    public final void G(int count) {
        b += count;
    }

    public final void F(int position) {
        b = position;
    }
}
