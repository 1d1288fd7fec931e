// Stand-in for the billing SDK's offerings under the merged name th3 (not served).
package unnamed;

public final class th3 {
}
