// Stand-in for the realtime database's child ordering as the merged build names it (NodeIndex).
package unnamed;

public interface NodeIndex {
    int compare(NamedEntry a, NamedEntry b);
}
