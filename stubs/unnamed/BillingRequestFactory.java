// Stand-in for a library internal that the merged build names BillingRequestFactory: only the members the app's code uses.
package unnamed;

import java.util.Set;
public abstract class BillingRequestFactory {

    public static Logger2 parseProductType(String str) {
        return null;
    }

    public static TypedHolder create(String str, Set set) {
        return null;
    }

    public static void checkProvided(DefaultProvision defaultProvision) {
    }
}
