// Stand-in for the billing library's failure to build a store request (not served; merged build
// name BillingException).
package unnamed;

public class BillingException extends RuntimeException {
}
