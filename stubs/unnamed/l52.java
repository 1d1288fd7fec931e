// Stand-in for kotlin's two-argument function type as the merged build names it (l52).
package unnamed;

public interface l52 {
    Object invoke(Object obj, Object obj2);
}
