// Stand-in for Firebase App Check's token refresh manager as the merged build names it (RefreshManager).
package unnamed;

public class RefreshManager {
    public int listenerCount;
    public final TokenRefresher refresher;
    public long nextRefreshMillis;
    public boolean autoRefreshEnabled;

    public RefreshManager(TokenRefresher refresher) {
        this.refresher = refresher;
    }

    public boolean isAutoRefreshEnabled() {
        return this.autoRefreshEnabled;
    }
}
