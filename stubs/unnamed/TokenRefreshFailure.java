// Stand-in for a library internal that the merged build names TokenRefreshFailure: only the members the app's code uses.
package unnamed;

public class TokenRefreshFailure {
    public ConsentEvent consentEvent;

    public TokenRefreshFailure(ConsentEvent consentEvent) {
        this.consentEvent = consentEvent;
    }
}
