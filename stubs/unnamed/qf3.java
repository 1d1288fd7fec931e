// Stand-in for the realtime database's node under the merged name qf3 (not served): its children are iterated as
// hd3; N sets the priority, U tells whether a child exists, L reads a child (an empty node when
// missing), T tells a leaf, S reads at a path, V replaces a child.
package unnamed;

public interface qf3 extends Iterable<hd3> {
    qf3 N(qf3 priority);

    boolean isEmpty();

    boolean U(bd0 key);

    qf3 L(bd0 key);

    boolean T();

    qf3 S(po3 path);

    qf3 V(bd0 key, qf3 child);
}
