/*
 * Contract taking a string, ValueFunction and ContinuationBase, returning an Object.
 */
package unnamed;

public interface RequestHandler {
    Object handle(String str, ValueFunction valueFunction, ContinuationBase continuationBase);
}
