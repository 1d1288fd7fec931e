// Stand-in for the event-transport library's send priority as the merged build names it (Priority): three levels, each with its scheduler settings.
package unnamed;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
