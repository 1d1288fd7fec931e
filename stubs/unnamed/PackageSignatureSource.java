// Stand-in for a placeholder value of the billing SDK's paywall patterns (merged build name PackageSignatureSource): the shared target meaning 'the value itself'.
package unnamed;

public class PackageSignatureSource {
    public static final PackageSignatureSource valueTarget = new PackageSignatureSource();
}
