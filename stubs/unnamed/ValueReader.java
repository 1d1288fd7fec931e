// Stand-in for a dependency provider as the merged build names it (ValueReader): a new value on each call.
package unnamed;

public interface ValueReader {
    Object get();
}
