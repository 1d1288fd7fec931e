// Stand-in for the billing SDK's store request helpers as the merged build names them
// (BillingRequestFactory): product types, product queries and provision checks.
package unnamed;

import java.util.Set;
public abstract class BillingRequestFactory {

    // The store's product type for a type name: only "subs" and "inapp" are known.
    public static Logger2 parseProductType(String type) {
        if (!"subs".equals(type) && !"inapp".equals(type)) {
            return null;
        }
        Logger2 productType = new Logger2();
        productType.url = type;
        return productType;
    }

    // The product query the store client takes: the product type and the ids asked for, in the
    // order given (the holder's kind 28 only carries it).
    public static TypedHolder create(String productType, Set productIds) {
        java.util.LinkedHashMap query = new java.util.LinkedHashMap();
        query.put("productType", productType);
        query.put("productIds", new java.util.ArrayList(productIds));
        return new TypedHolder(query, (byte) 28);
    }

    public static void checkProvided(DefaultProvision provided) {
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
