/*
 * Holds one shared regex matching exactly 32 ASCII letters, digits, underscores or hyphens.
 */
package unnamed;

public abstract class IdPatterns {
    public static final RegexPattern idPattern = new RegexPattern("^[A-Za-z0-9_-]{32}$");
}
