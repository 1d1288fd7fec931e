// Stand-in for the billing library's builder of purchase flow parameters (not served; the merged
// build gives it the name EventBuilder, which the data transport's builder also has): the products
// to buy, the subscription update part and the hashed account id.
package unnamed;

import java.util.ArrayList;

public class FlowParamsBuilder {
    public UpdateParams updateParams;
    public ArrayList productParamsList;
    public String accountId;

    public FlowParams build() {
        if (this.productParamsList == null || this.productParamsList.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new FlowParams(this.updateParams, this.productParamsList, this.accountId);
    }
}
