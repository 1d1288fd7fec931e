// Stand-in for the collections library's equals-based equivalence under the merged name pk1 (not
// served): b is the one instance.
package unnamed;

public final class pk1 extends qk1 {
    public static final pk1 b = new pk1();
}
