// Stand-in for a value holder of a merged library (not served; merged build name
// CardViewDelegate): one value, or a pair of values.
package unnamed;

public final class CardViewDelegate {
    public Object value;
    public Object second;

    public CardViewDelegate(Object value) {
        this.value = value;
    }

    public CardViewDelegate(Object value, Object second) {
        this.value = value;
        this.second = second;
    }
}
