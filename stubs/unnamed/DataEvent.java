// Stand-in for the event type under which the component runtime's event bus files its listeners
// (not served; merged build name DataEvent).
package unnamed;

public final class DataEvent {
}
