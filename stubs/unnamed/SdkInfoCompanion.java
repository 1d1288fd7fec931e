// Stand-in for a library internal that the merged build names SdkInfoCompanion (not served): only what LogMessageSupplier uses.
package unnamed;

public class SdkInfoCompanion {
}
