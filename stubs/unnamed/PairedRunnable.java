// Stand-in for a two-value runnable of the activity recreator (not served; merged build name
// PairedRunnable): kind 1 hands the token to the recreation watcher.
package unnamed;

public final class PairedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairedRunnable(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public void run() {
        ((RecreationCallbacks) this.first).currentlyRecreatingToken = this.second;
    }
}
