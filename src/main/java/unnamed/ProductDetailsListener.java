/*
 * Callback that receives a billing response together with a ProductDetailsBatch.
 */
package unnamed;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResponse result, ProductDetailsBatch details);
}
