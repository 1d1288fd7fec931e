// Stand-in for the event bus subscriber side of the app framework's component runtime (not served;
// merged build name Subscriber).
package unnamed;

public interface Subscriber {
}
