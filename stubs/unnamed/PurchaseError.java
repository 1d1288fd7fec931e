// Stand-in for a library internal that the merged build names PurchaseError (not served): only what TaskInvoker uses.
package unnamed;

public class PurchaseError {
}
