// Stand-in for the media library's dispatcher task under the merged name zm (not served): kind 4
// hands the audio sink error to the dispatcher.
package unnamed;

public final class zm implements Runnable {
    public final bn dispatcher;
    public final Exception error;
    public final byte kind;

    public zm(bn dispatcher, Exception error, byte kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                dispatcher.b(error);
                return;
            default:
                return;
        }
    }
}
