/*
 * Adapts a tx target to SingleArgFunction: invoke unboxes its argument as a Boolean and passes it,
 * with the target, to tx.a when mode is 0 or to tx.b for any other mode value.
 */
package unnamed;

import com.inmobi.media.tx;

public final class BooleanCallback implements SingleArgFunction {
    public final tx target;
    public final byte mode;

    public BooleanCallback(tx target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object argument) {
        byte mode = this.mode;
        tx target = this.target;
        // A non-Boolean argument throws ClassCastException here, and a null argument throws
        // NullPointerException on unboxing.
        boolean enabled = ((Boolean)argument).booleanValue();
        switch (mode) {
            case 0:
                return tx.a(target, enabled);
            default:
                return tx.b(target, enabled);
        }
    }
}
