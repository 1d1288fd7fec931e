// Stand-in for the billing SDK's customer info listener (not served; merged name).
package unnamed;

public interface CustomerInfoListener {
    void onReceived(CustomerInfo customerInfo);
}
