/*
 * Adapts a DispatchingFunction to ValueFunction: invoke casts its argument to ActionEvent, passes
 * it to the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker2 implements ValueFunction {
    public final DispatchingFunction callback;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        DispatchingFunction function = this.callback;
        ActionEvent event = (ActionEvent) value;
        // Both mode branches take the same steps, and getClass() makes a null value fail with
        // NullPointerException before the callback runs.
        switch (this.mode) {
            case 0:
                event.getClass();
                function.invoke(event);
                return unit;
            default:
                event.getClass();
                function.invoke(event);
                return unit;
        }
    }
    public final byte mode;

    public ActionInvoker2(DispatchingFunction function, byte mode) {
        super();
        this.mode = mode;
        this.callback = function;
    }
}
