// Stand-in for the mobile ads SDK (not served): the SDK's one status.
package unnamed;

public final class SdkRegistry {
    public static final SdkStatus current = new SdkStatus();
}
