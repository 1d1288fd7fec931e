// Stand-in for the realtime database's child event listener under the merged name fo1 (not served):
// q a child added, l changed, g removed, e the listen was cancelled.
package unnamed;

public interface fo1 {
    void q(e21 snapshot);

    void l(e21 snapshot);

    void g(e21 snapshot);

    void e(o31 error);
}
