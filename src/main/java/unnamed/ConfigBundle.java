/*
 * Groups a PrimaryConfig, a SecondaryConfig and a CallbackHolder in final fields so they travel as
 * one value.
 */
package unnamed;

public final class ConfigBundle
{
    public final PrimaryConfig left;
    public final SecondaryConfig middle;
    public final CallbackHolder right;

    public ConfigBundle(final PrimaryConfig left, final SecondaryConfig middle, final CallbackHolder right) {
        this.left = left;
        this.middle = middle;
        this.right = right;
    }
}
