// Stand-in for a lazy holder under the merged name e7 (not served): a is its provider.
package unnamed;

public class e7 {
    public Object a;
}
