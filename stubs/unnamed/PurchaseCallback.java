// Stand-in for the billing SDK's callback of a store query (not served; merged build name
// PurchaseCallback): told a yes/no answer or a list of results.
package unnamed;

import java.util.ArrayList;
public interface PurchaseCallback {

    void invoke(Boolean booleanValue);

    void invoke(ArrayList arrayList);
}
