// Stand-in for a library internal that the merged build names EntryComparator: only the members the app's code uses.
package unnamed;

public class EntryComparator {
    public byte b;

    public EntryComparator(byte b) {
        this.b = b;
    }
}
