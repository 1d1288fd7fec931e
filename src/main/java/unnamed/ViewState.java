/*
 * Plain mutable holder: one int count and three boolean flags.
 */
package unnamed;

public final class ViewState {
    public int count;
    public boolean enabled;
    public boolean visible;
    public boolean active;
}
