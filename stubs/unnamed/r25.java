// Stand-in for a library internal that the merged build names r25: byte access to a byte sequence.
package unnamed;

public interface r25 {
    byte a(ads_mobile_sdk.se4 sequence, int index);

    ads_mobile_sdk.se4 a(ads_mobile_sdk.se4 sequence, int start, int end);

    byte[] k(int start, int count, byte[] sequence);
}
