/*
 * A SetSpec that passes its UUID, policy and completion-policy set unchanged to its superclass.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class UuidSetSpec extends SetSpec {
    public UuidSetSpec(UUID uuid, Policy policy, Set completionPolicies) {
        super(uuid, policy, completionPolicies);
    }

}
