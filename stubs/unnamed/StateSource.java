package unnamed;

// Stand-in for a coroutines state source held by a StateHolder (a library internal under a
// merged name); callers only hold it.
public interface StateSource {
}
