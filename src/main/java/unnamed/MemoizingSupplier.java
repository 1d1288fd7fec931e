/*
 * Calls the delegate at most once per instance and returns the cached result after that. A
 * double-checked volatile flag makes concurrent first callers wait on the lock while only one of
 * them computes.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements g25, Serializable {
    /**
     * Because these fields are transient, a deserialized copy starts uninitialized and calls the
     * delegate again.
     */
    public transient volatile boolean initialized;
    public transient Object value;
    public final g25 delegate;

    public MemoizingSupplier(g25 dataSupplier) {
        dataSupplier.getClass();
        this.delegate = dataSupplier;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object t = this.delegate.get();
                    this.value = t;
                    // The flag is set after value, so a reader that sees true also sees the stored
                    // value. A null result is cached like any other.
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.initialized) {
            StringBuilder sb2 = new StringBuilder("<supplier that returned ");
            sb2.append(this.value);
            sb2.append(">");
            obj = sb2;
        } else {
            obj = this.delegate;
        }
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
