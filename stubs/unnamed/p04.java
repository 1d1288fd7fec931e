// Stand-in for the realtime database's node filter under the merged name p04 (not served).
package unnamed;

public interface p04 {
    li2 a(li2 node, qf3 priority);

    p04 f();

    ii2 getIndex();

    boolean j();

    li2 p(li2 oldNode, li2 newNode, sc0 accumulator);

    li2 s(li2 node, bd0 key, qf3 newChild, po3 path, rf3 source, sc0 accumulator);
}
