// Stand-in for a coroutines flow collector and a few small library callbacks under one merged
// name (not served), switching on a kind byte: invoke and collect hand it a value, which it
// keeps as the last one seen.
package unnamed;

public class Collector2 {
    public final byte kind;
    public Object last;

    public Collector2(byte kind) {
        this.kind = kind;
    }

    public Object invoke(Object value) {
        collect(value);
        return kotlin.Unit.INSTANCE;
    }

    public void collect(Object value) {
        this.last = value;
    }
}
