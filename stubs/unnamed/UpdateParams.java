// Stand-in for the billing library's subscription update part of a purchase flow (not served; merged
// build name UpdateParams): the replacement mode and whether the update applies.
package unnamed;

public class UpdateParams {
    public int mode;
    public boolean enabled;
}
