/*
 * Immutable wrapper around a ContextState: copyWith returns a new wrapper over state.withElement,
 * and createAdapter hands back the held state as it is.
 */
package unnamed;

public final class StateWrapper extends MiscUtils {
    public final ContextState state;

    public StateWrapper(ContextState state) {
        this.state = state;
    }

    @Override
    public final MiscUtils copyWith(Element2 provided) {
        return new StateWrapper(state.withElement(provided));
    }

    @Override
    public final ContextState createAdapter() {
        return state;
    }
}
