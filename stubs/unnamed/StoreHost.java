// Stand-in for a library internal that the merged build names StoreHost: the base of the stored
// messages of a serialization library (its default instance is what builders start from).
package unnamed;

public abstract class StoreHost {
}
