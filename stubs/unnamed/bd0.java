// Stand-in for the realtime database's child key under the merged name bd0 (not served).
package unnamed;

public final class bd0 {
    public final String key;

    public bd0(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof bd0 && ((bd0) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
