/*
 * Runnable that, when run, passes its stored target to one static method of q4 chosen by the
 * opCode byte fixed at construction. One class can therefore stand for several different deferred
 * calls on the same object.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {

    public final byte opCode;
    public final com.applovin.impl.q4 target;

    public ActionRunnable3(com.applovin.impl.q4 target, byte opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        com.applovin.impl.q4 target = this.target;
        switch (opCode) {
            case 0:
                com.applovin.impl.q4.V(target);
                return;
            case 1:
                com.applovin.impl.q4.L(target);
                return;
            case 2:
                com.applovin.impl.q4.N(target);
                return;
            case 3:
                com.applovin.impl.q4.Q(target);
                return;
            case 4:
                com.applovin.impl.q4.T(target);
                return;
            case 5:
                com.applovin.impl.q4.R(target);
                return;
            case 6:
                com.applovin.impl.q4.U(target);
                return;
            case 7:
                com.applovin.impl.q4.W(target);
                return;
            case 8:
                com.applovin.impl.q4.O(target);
                return;
            case 9:
                com.applovin.impl.q4.S(target);
                return;
            // Any opCode outside 0 to 9, including negative byte values, lands here, so an
            // unrecognised code still calls P rather than doing nothing.
            default:
                com.applovin.impl.q4.P(target);
                return;
        }
    }
}
