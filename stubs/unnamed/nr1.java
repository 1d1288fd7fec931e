// Stand-in for a dependency provider under the merged name nr1 (not served): value is what it
// provides.
package unnamed;

public class nr1 {
    public Object value;
}
