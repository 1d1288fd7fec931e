// Stand-in for a merged library's event callback (not served; merged into the original build
// under this name): the event handed to each listener of a set.
package unnamed;

public interface ValueConsumer {
    void invoke(Object listener);
}
