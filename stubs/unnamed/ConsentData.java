// Stand-in for the billing SDK's customer info as the merged build names it (ConsentData): its
// entitlements and the entitlement holders the consent and ad screens read.
package unnamed;

public class ConsentData {
    public EntitlementInfos entitlements;
    public EntitlementHolder details = new EntitlementHolder();
    public EntitlementHolder result = details;
    public EntitlementHolder data = details;
}
