// Stand-in for the billing SDK's SdkInfo (not served; merged name): only its companion.
package unnamed;

public final class SdkInfo {
    public static final SdkInfoCompanion Companion = SdkInfoCompanion.INSTANCE;
}
