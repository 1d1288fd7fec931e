// Stand-in for a handler of the component runtime's event bus (not served; merged build name
// EventHandler): called with nothing when its event fires.
package unnamed;

public interface EventHandler {
    void handle();
}
