// Stand-in for the crash reporter's profiling trigger (a library internal under a merged name):
// the trigger's name as read from the profiling-manager file.
package unnamed;

public final class pq {
    public final String name;

    public pq(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof pq && ((pq) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
