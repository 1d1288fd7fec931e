// Stand-in for the billing SDK's entitlement infos (not served; merged name): entitlements by id and
// how they were verified.
package unnamed;

import java.util.Map;

public class Entitlements {
    public final Map all;
    public final VerificationStatus verification;

    public Entitlements(Map all, VerificationStatus verification) {
        this.all = all;
        this.verification = verification;
    }
}
