// Stand-in for the collections library's key equivalence under the merged name qk1 (not served).
package unnamed;

public class qk1 {
    public boolean equivalent(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
