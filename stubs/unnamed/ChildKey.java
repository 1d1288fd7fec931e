// Stand-in for the realtime database's child key (not served): the key's text, under both names
// the app reads it by.
package unnamed;

public final class ChildKey {
    public final String name;
    public final String path;

    public ChildKey(String name) {
        this.name = name;
        this.path = name;
    }
}
