// Stand-in for the billing library's purchase flow parameters (not served; merged build name
// FlowParams): the products to buy, the subscription update part and the hashed account id. It is
// what the client's launch call takes (PurchaseFlowParams).
package unnamed;

import java.util.ArrayList;

public final class FlowParams implements PurchaseFlowParams {
    public final UpdateParams updateParams;
    public final ArrayList productParamsList;
    public final String accountId;

    public FlowParams(UpdateParams updateParams, ArrayList productParamsList, String accountId) {
        this.updateParams = updateParams;
        this.productParamsList = productParamsList;
        this.accountId = accountId;
    }
}
