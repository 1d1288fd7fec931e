// Stand-in for the event bus publisher side of the app framework's component runtime (not served;
// merged build name Publisher).
package unnamed;

public interface Publisher {
}
