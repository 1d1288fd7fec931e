// Stand-in for a library internal that the merged build names PurchaseCallback: only the members the app's code uses.
package unnamed;

import java.util.ArrayList;
public interface PurchaseCallback {

    void invoke(Boolean booleanValue);

    void invoke(ArrayList arrayList);
}
