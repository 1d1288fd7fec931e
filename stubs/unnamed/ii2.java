// Stand-in for the realtime database's index under the merged name ii2 (not served).
package unnamed;

public class ii2 {
}
