// Stand-in for the collections library's map builder under the merged name p13 (not served):
// b holds the chosen key strength, c the key equivalence (null until set).
package unnamed;

public class p13 {
    public Object b;
    public Object c;
}
