// Stand-in for the billing SDK's lazily built log messages (not served), one class switching on
// its kind byte: invoke builds the text from the stored value only when a line is logged.
// Kind 1: product ids the store could not fulfil; 7: the delay before reconnecting; 8: the user
// whose attributes are deleted; 9: the user whose attributes are written.
package unnamed;

public class LazyMessage {
    public final Object category;
    public final Object value;
    public final byte kind;

    public LazyMessage(Object category, Object value, byte kind) {
        this.category = category;
        this.value = value;
        this.kind = kind;
    }

    public Object invoke() {
        switch (this.kind) {
            case 1:
                return "Products not fulfilled by the store:\n" + this.value;
            case 7:
                return "Billing service disconnected; reconnecting in " + this.value + " ms";
            case 8:
                return "Deleting subscriber attributes for " + this.value + " from cache";
            case 9:
                return "Writing subscriber attributes of " + this.value + " to cache";
            default:
                return String.valueOf(this.value);
        }
    }
}
