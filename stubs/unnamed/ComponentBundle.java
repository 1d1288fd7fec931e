// Stand-in for a Firebase component bundle as the merged build names it (ComponentBundle): the clock, the strategy, and the three components it was made from.
package unnamed;

public class ComponentBundle {
    public final Utils clock;
    public final DefaultStrategy strategy;
    public final ClientComponents components;
    public final ServiceConfig config;
    public final Presenter presenter;

    public ComponentBundle(Utils clock, DefaultStrategy strategy, ClientComponents components, ServiceConfig config, Presenter presenter) {
        this.clock = clock;
        this.strategy = strategy;
        this.components = components;
        this.config = config;
        this.presenter = presenter;
    }
}
