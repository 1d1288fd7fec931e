/*
 * Value holder for a product id whose equality and hash depend on the id alone; productId must not
 * be null, since equals and hashCode call methods on it.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            return this.productId.equals(((ProductData) obj).productId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixing in 1000003 with xor keeps equal ids at equal hashes.
        return this.productId.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
