/*
 * Checked exception carrying only a detail message.
 */
package unnamed;

public final class AppException extends Exception {

	public AppException(final String detail) {
		super(detail);
	}
}
