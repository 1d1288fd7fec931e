// Stand-in for kotlin's two-argument function type as the merged build names it (BiCallback).
package unnamed;

public interface BiCallback {
    Object invoke(Object first, Object second);
}
