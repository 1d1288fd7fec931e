// Stand-in for a library internal that the merged build names BillingException: only the members the app's code uses.
package unnamed;

public class BillingException extends RuntimeException {
}
