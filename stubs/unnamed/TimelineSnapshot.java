// Stand-in for a media player's timeline as the merged build names it (TimelineSnapshot).
package unnamed;

public interface TimelineSnapshot {
}
