// Stand-in for kotlin's Pair as a further merged name (ResultPair): two values, set once.
package unnamed;

public class ResultPair {
    public final Object first;
    public final Object second;

    public ResultPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
