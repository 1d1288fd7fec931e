/*
 * Gives each TransitionCallback method an empty body, so a subclass overrides only the events it
 * needs.
 */
package unnamed;

public abstract class CallbackAdapter implements TransitionCallback {
    @Override
    public void onEvent(TransitionSource transition) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onUpdate(TransitionSource transition) {
    }
}
