// Stand-in for a library internal that the merged build names g45 (not served): only what OfflineInfoManager uses.
package unnamed;

public class g45 implements kotlin.Lazy<Object> {
    private final kotlin.jvm.functions.Function0<Object> initializer;
    private Object value;
    private boolean initialized;

    public g45(kotlin.jvm.functions.Function0<Object> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (!this.initialized) {
            this.value = this.initializer.invoke();
            this.initialized = true;
        }
        return this.value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return this.initialized;
    }
}
