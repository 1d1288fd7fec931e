// Stand-in for an ads SDK's internal byte sequence (not served; merged build name se4).
package ads_mobile_sdk;

import java.util.Arrays;

public final class se4 {
    public final byte[] a;

    public se4(byte[] bytes) {
        this.a = bytes;
    }

    public byte a(int index) {
        return this.a[index];
    }

    // count bytes of bytes from start.
    public static byte[] a(int start, int count, byte[] bytes) {
        return Arrays.copyOfRange(bytes, start, start + count);
    }
}
