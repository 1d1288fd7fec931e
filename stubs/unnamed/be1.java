// Stand-in for the billing SDK's diagnostics event under the merged name be1 (not served).
package unnamed;

public final class be1 {
}
