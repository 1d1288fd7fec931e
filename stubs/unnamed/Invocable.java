// Stand-in for kotlin's zero-argument function type as the merged build names it (Invocable): gives
// a value when invoked.
package unnamed;

public interface Invocable {
    Object invoke();
}
