// Stand-in for a media library's event relay (not served; merged name): the source it relays from.
package unnamed;

public class EventRelay {
    public final Object source;

    public EventRelay(Object source) {
        this.source = source;
    }
}
