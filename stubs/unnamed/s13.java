// Stand-in for the collections library's map entry under the merged name s13 (not served).
package unnamed;

public final class s13 {
    public final Object key;

    public s13(Object key) {
        this.key = key;
    }

    public final Object getKey() {
        return key;
    }
}
