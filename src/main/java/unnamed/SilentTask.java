/*
 * A handler variant whose release step does nothing. The constructor passes its owner and variant
 * to the parent unchanged.
 */
package unnamed;

public final class SilentTask extends ErrorHandler3 {
    @Override
    public final void release() {
    }

    public SilentTask(Object owner, byte variant) {
        super(owner, variant);
    }
}
