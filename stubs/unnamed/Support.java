// Stand-in for a media player's renderer capability flags (not served; merged name Support): the
// format support, adaptive support, tunneling support and hardware acceleration packed in one int.
package unnamed;

public final class Support {
    private Support() {
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        return formatSupport | (adaptiveSupport << 3) | (tunnelingSupport << 5) | (hardwareAcceleration << 6);
    }
}
