// Stand-in for a library callback (not served; merged name) that stores the value it is handed in a
// reference, switching on its kind byte; kind 1 takes the fetched legacy events.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public class RefUpdater implements Function1 {
    public final Ref.ObjectRef ref;
    public final byte kind;

    public RefUpdater(Ref.ObjectRef ref, byte kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        this.ref.element = value;
        return kotlin.Unit.INSTANCE;
    }
}
