/*
 * Contract with a single no-argument method that returns a Card.
 */
package unnamed;

public interface ResultCallable {
    Card call();
}
