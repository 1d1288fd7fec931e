/*
 * Abstract subclass of ThemeAttrs that adds no members of its own.
 */
package unnamed;

public abstract class AbstractThemeUtils extends ThemeAttrs {}
