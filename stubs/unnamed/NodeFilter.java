// Stand-in for the realtime database's node filter (not served; called StateHolder in the merged
// build, where that name also means another class): applies changes to an indexed node.
package unnamed;

public interface NodeFilter {
    NodeFilter indexedFilter();

    IndexHolder getIndex();

    boolean filtersNodes();

    Filter2 updateFullNode(Filter2 oldSnap, Filter2 newSnap, ChangeAccumulator accumulator);

    Filter2 updatePriority(Filter2 oldSnap, Event newPriority);

    Filter2 updateChild(Filter2 snap, Element2 key, Event newChild, CancelTag affectedPath, ChildSource source, ChangeAccumulator accumulator);
}
