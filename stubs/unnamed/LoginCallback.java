// Stand-in for the billing SDK's app-start state (not served; merged build name LoginCallback):
// whether the current start is an app start (not a return to the foreground).
package unnamed;

public class LoginCallback {
    public boolean appStart;
}
