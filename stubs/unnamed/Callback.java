// Stand-in for kotlin's one-argument function type as the merged build names it (Callback).
package unnamed;

public interface Callback {
    Object invoke(Object obj);
}
