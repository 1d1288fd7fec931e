// Stand-in for the protobuf runtime's android check (merged name InitConstants): VALUE is 1 on
// the android runtime.
package unnamed;

public final class InitConstants {
    public static final int VALUE = "The Android Project".equals(System.getProperty("java.vendor")) ? 1 : 0;

    private InitConstants() {
    }
}
