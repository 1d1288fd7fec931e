/*
 * Checked exception type that declares no fields, messages or constructors of its own.
 */
package unnamed;

public final class LoadException extends Exception {
}
