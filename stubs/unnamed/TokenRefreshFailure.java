// Stand-in for the billing SDK's failed token refresh as the merged build names it (TokenRefreshFailure).
package unnamed;

public final class TokenRefreshFailure extends TokenRefreshResult {
    public final ConsentEvent error;

    public TokenRefreshFailure(ConsentEvent error) {
        this.error = error;
    }
}
