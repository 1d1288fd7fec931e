// Stand-in for the realtime database's event registration as the merged build names it (EventEntry).
package unnamed;

public interface EventEntry {
}
