/*
 * Immutable wrapper holding one StateSource reference. It adds no behaviour.
 */
package unnamed;

public final class StateHolder {

    public final StateSource state;

    public StateHolder(StateSource state) {
        this.state = state;
    }
}
