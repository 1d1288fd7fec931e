// Stand-in for the billing SDK's test-store purchase dialog action (not served; merged build name
// MultiAlertDialogBuilder): invoke runs the chosen outcome.
package unnamed;

public class MultiAlertDialogBuilder {
    public final Runnable outcome;

    public MultiAlertDialogBuilder(Runnable outcome) {
        this.outcome = outcome;
    }

    public Object invoke() {
        if (this.outcome != null) {
            this.outcome.run();
        }
        return null;
    }
}
