// Stand-in for the realtime database's null index under the merged name i42 (not served).
package unnamed;

public final class i42 {
}
