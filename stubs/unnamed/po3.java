// Stand-in for the realtime database's path under the merged name po3 (not served).
package unnamed;

public final class po3 {
}
