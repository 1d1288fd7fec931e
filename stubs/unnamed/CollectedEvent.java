// Stand-in for an event handed to an EventCollector (a library internal under a merged name).
package unnamed;

public interface CollectedEvent {
}
