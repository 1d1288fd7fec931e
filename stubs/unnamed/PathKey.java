// Stand-in for the realtime database's child key as the merged build names it (PathKey).
package unnamed;

public final class PathKey {
    public final String name;

    public PathKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PathKey && ((PathKey) o).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
