// Stand-in for a one-argument consumer of a library (not served under this merged name).
package unnamed;

public interface ItemConsumer {
    void accept(Object item);
}
