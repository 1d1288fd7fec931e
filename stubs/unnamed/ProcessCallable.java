package unnamed;

import java.util.concurrent.Callable;

// Stand-in for the remote config client's small callables (not served), one class switching on
// its kind byte. Kind 0 writes the fetched config to the fetcher's storage file.
public final class ProcessCallable implements Callable {
    public final Object owner;
    public final Object value;
    public final byte kind;

    public ProcessCallable(Object owner, Object value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return ((RemoteConfigFetcher) this.owner).source.write((ConsentResponse) this.value);
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
