// Stand-in for the realtime database's children node as the merged build names it (ChildSource): the nearest child before a cutoff.
package unnamed;

public interface ChildSource {
    NamedEntry findNearestElement(NodeIndex comparator, NamedEntry minCutoff, boolean isIndex);
}
