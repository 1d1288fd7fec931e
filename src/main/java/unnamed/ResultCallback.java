/*
 * Declares a callback with two outcomes; subclasses handle input data that was accepted or
 * rejected.
 */
package unnamed;

public abstract class ResultCallback {
    public abstract void onAccepted(InputData inputData);
    public abstract void onRejected(InputData inputData);
}
