/*
 * Abstract marker subclass of ThemeAttrs with no members of its own.
 */
package unnamed;

public abstract class ApiBase extends ThemeAttrs {
}
