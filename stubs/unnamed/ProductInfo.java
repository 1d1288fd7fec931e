// Stand-in for the billing SDK's product details and metadata as the merged build names them (ProductInfo): a product's id, type name, title and tags.
package unnamed;

import java.util.List;

public class ProductInfo {
    public final String productId;
    public final String type;
    public final String title;
    public final List tags;

    public ProductInfo(String productId, String type) {
        this.productId = productId;
        this.type = type;
        this.title = null;
        this.tags = null;
    }

    public ProductInfo(String productId, String title, List tags) {
        this.productId = productId;
        this.type = null;
        this.title = title;
        this.tags = tags;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getType() {
        return this.type;
    }
}
