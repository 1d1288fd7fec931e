// Stand-in for the realtime database's child source under the merged name rf3 (not served).
package unnamed;

public final class rf3 {
}
