// Stand-in for the billing SDK's app-start tracker as the merged build names it (StartupTracker): the last start and its user.
package unnamed;

public class StartupTracker {
    public String lastUserId;
    public StartupSource lastSource;

    public void track(String userId, StartupSource source) {
        this.lastUserId = userId;
        this.lastSource = source;
    }
}
