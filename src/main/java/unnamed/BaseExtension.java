/*
 * Abstract subtype of ExtensionRoot that adds no members of its own.
 */
package unnamed;

public abstract class BaseExtension extends ExtensionRoot {
}
