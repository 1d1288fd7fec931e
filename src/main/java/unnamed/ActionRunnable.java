/*
 * Holds a target and a byte code and, when run, passes the target to one of three static methods
 * on the target's class.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte action;
    public final com.inmobi.media.cp target;

    public ActionRunnable(com.inmobi.media.cp targetObj, byte action) {
        this.action = action;
        this.target = targetObj;
    }

    @Override
    public final void run() {
        byte type = this.action;
        com.inmobi.media.cp target = this.target;
        // Codes 0 and 1 have their own methods; every other byte value takes the default branch.
        switch (type) {
            case 0:
                com.inmobi.media.cp.b(target);
                break;
            case 1:
                com.inmobi.media.cp.c(target);
                break;
            default:
                com.inmobi.media.cp.a(target);
                break;
        }
    }
}
