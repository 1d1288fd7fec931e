// Stand-in for kotlin's zero-argument function type as the merged build names it (Supplier2): gives a value when invoked.
package unnamed;

public interface Supplier2 {
    Object invoke();
}
