// Stand-in for the collections library's strong-key entry helper under the merged name dh1 (not
// served).
package unnamed;

public final class dh1 {
    public static final dh1 g = new dh1();
}
