// Stand-in for the billing SDK's store value converters (not served; merged helper name): the map
// key of a product id, and the product type named by text.
package unnamed;

public final class StoreConverters {
    private StoreConverters() {
    }

    public static String toKey(String sku) {
        return sku == null ? "" : sku;
    }

    public static String toType(String productTypeName) {
        return productTypeName == null ? "unknown" : productTypeName;
    }
}
