// Stand-in for the companion object of the billing SDK's SdkInfo (not served; merged name).
package unnamed;

public final class SdkInfoCompanion {
    public static final SdkInfoCompanion INSTANCE = new SdkInfoCompanion();
}
