// Stand-in for the billing SDK's purchase result listener (not served; merged name).
package unnamed;

public interface PurchaseListener {
    void onResult(PurchaseRequest result);
}
