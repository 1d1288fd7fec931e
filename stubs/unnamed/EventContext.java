// Stand-in for the context an event is recorded with (an internal under a merged name): the
// details that go with the event.
package unnamed;

public class EventContext {
    public Object details;
}
