// Stand-in for a holder of one runnable still to run (not served; merged build name
// PendingRunner).
package unnamed;

public class PendingRunner {
    public Runnable pending;
}
