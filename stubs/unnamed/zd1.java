// Stand-in for a delegate target under the merged name zd1 (not served).
package unnamed;

public class zd1 {
}
