/*
 * Declares one action, run, that takes nothing and returns nothing.
 */
package unnamed;

public interface Stoppable {
    void run();
}
