// Stand-in for the billing SDK's cached store answer (not served; merged name): null until a value
// has been cached.
package unnamed;

public class CachedValue {
    public volatile Object value;

    public Object getCached() {
        return this.value;
    }
}
