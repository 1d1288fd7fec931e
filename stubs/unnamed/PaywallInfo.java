// Stand-in for the billing SDK's paywall description (not served; merged name).
package unnamed;

public class PaywallInfo {
    public String templateName;
    public VariantInfo variant;
    public String sourceName;
}
