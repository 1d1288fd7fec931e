// Stand-in for a library's list entry (not served; merged name): the value it holds.
package unnamed;

public class ListEntry {
    public final Object value;

    public ListEntry(Object value) {
        this.value = value;
    }

    public Object value() {
        return this.value;
    }
}
