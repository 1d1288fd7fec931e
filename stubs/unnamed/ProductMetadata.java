// Stand-in for the billing SDK's product metadata by id as the merged build names it (ProductMetadata).
package unnamed;

import java.util.HashMap;


public class ProductMetadata {
    public final HashMap entries = new HashMap();
}
