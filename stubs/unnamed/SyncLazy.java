// Stand-in for the billing SDK's lazily built preference keys as the merged build names them (SyncLazy).
package unnamed;

import kotlin.jvm.functions.Function0;


public class SyncLazy extends LazyValue {
    public SyncLazy(Function0 initializer) {
        super(initializer);
    }
}
