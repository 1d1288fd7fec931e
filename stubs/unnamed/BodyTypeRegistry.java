// Stand-in for a merged library registry under the merged build's name BodyTypeRegistry: invoking it
// registers its entries once.
package unnamed;

public class BodyTypeRegistry {
    public boolean registered;

    public Object invoke() {
        registered = true;
        return null;
    }
}
