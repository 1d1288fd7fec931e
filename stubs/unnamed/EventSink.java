// Stand-in for a marker for objects that receive a library's events (merged build name EventSink).
package unnamed;

public interface EventSink {
}
