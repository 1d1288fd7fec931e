// Stand-in for the realtime database's per-node visit step as the merged build names it (NodeVisitCallback).
package unnamed;

public interface NodeVisitCallback {
    void visit(SharedStateHolder node);
}
