// Stand-in for a library internal that the merged build names DefaultStrategy: only the members the app's code uses.
package unnamed;

public class DefaultStrategy {
    public byte b;

    public DefaultStrategy(byte b) {
        this.b = b;
    }
}
