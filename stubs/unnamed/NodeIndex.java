// Stand-in for a library internal that the merged build names NodeIndex: only the members the app's code uses.
package unnamed;

public interface NodeIndex {

    Object compare(NamedEntry namedEntry, NamedEntry namedEntry1);
}
