package unnamed;

/**
 * One price option of a choice sheet: its label, the product it stands for and the store's
 * details of that product (its price).
 */
public final class PriceEntry {
    public final String label;
    public final String productId;
    public final PlayerPriceHolder product;

    public PriceEntry(String label, String productId, PlayerPriceHolder product) {
        this.label = label;
        this.productId = productId;
        this.product = product;
    }
}
