// Stand-in for the billing SDK's paywall variant (not served; merged name).
package unnamed;

public class VariantInfo {
    public final Integer index;
    public final String name;

    public VariantInfo(Integer index, String name) {
        this.index = index;
        this.name = name;
    }
}
