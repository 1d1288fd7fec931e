// Stand-in for a library internal that the merged build names DefaultProvision: only the members the app's code uses.
package unnamed;

public interface DefaultProvision {

    public static DefaultProvision getInstance() {
        return null;
    }
}
