// Stand-in for an action the billing SDK's dispatcher runs later (not served; merged build name
// PendingAction).
package unnamed;

public interface PendingAction {
    void perform();
}
