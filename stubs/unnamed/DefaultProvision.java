// Stand-in for a dependency-injection default provided value as the merged build names it (DefaultProvision): one shared instance.
package unnamed;

public final class DefaultProvision {
    private static final DefaultProvision INSTANCE = new DefaultProvision();

    private DefaultProvision() {
    }

    public static DefaultProvision getInstance() {
        return INSTANCE;
    }
}
