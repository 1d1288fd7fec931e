// Stand-in for the billing SDK's entitlements of a customer (not served; merged build name
// EntitlementInfos): how the answer they came in was verified.
package unnamed;

public class EntitlementInfos {
    public VerificationResult verification;
}
