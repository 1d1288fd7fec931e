// Stand-in for a library internal that the merged build names DeliveryTarget (not served): only what ServiceDispatcher uses.
package unnamed;

public class DeliveryTarget {
}
