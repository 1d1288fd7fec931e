// Stand-in for kotlin's Pair as the merged build names it (Listener2): two values, set once.
package unnamed;

public class Listener2 {
    public final Object first;
    public final Object second;

    public Listener2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
