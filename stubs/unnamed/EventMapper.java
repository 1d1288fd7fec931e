// Stand-in for the billing SDK's event mapping (not served; merged name): the data an event posts.
package unnamed;

public final class EventMapper {
    private EventMapper() {
    }

    public static Object toData(PaywallsEvent event) {
        return event.event;
    }
}
