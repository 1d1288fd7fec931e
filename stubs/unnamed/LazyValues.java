// Stand-in for kotlin's lazy factory as the merged build names it (LazyValues): a lazy value for a thread-safety mode.
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyValues {
    private LazyValues() {
    }

    // Every mode is served by the synchronized value: each reader sees the one published value.
    public static LazyValue create(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(initializer);
    }
}
