/*
 * Runnable that calls one of three static pf0 methods on the stored target, chosen by the kind
 * byte: 0 calls c, 1 calls b, and any other value calls a.
 */
package unnamed;

public final class PackedTask implements Runnable {
    public final byte kind;

    public final com.inmobi.media.pf0 target;

    public PackedTask(com.inmobi.media.pf0 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        com.inmobi.media.pf0 target = this.target;
        switch (kind) {
            case 0:
                com.inmobi.media.pf0.c(target);
                return;
            case 1:
                com.inmobi.media.pf0.b(target);
                return;
            default:
                com.inmobi.media.pf0.a(target);
        }
    }
}
