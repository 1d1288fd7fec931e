package unnamed;

public final class DelegatingTask extends q0 implements Runnable {

    public dx2 delegate;

    // drops the delegate once this future is done
    @Override
    public final void d() {
        // Clearing the reference frees the delegate and makes a later run() do nothing.
        this.delegate = null;
    }

    // describes the pending state
    @Override
    public final String k() {
        final dx2 task = this.delegate;
        if (task != null) {
            return "delegate=[" + task + "]";
        }
        return null;
    }

    @Override
    public final void run() {
        final dx2 t = this.delegate;
        // Does nothing once the delegate has been cleared.
        if (t != null) {
            o(t);
        }
    }
}
