// Stand-in for the billing SDK's error for a log type it does not know (not served; merged
// build name UnhandledLogTypeException).
package unnamed;

public class UnhandledLogTypeException extends RuntimeException {
}
