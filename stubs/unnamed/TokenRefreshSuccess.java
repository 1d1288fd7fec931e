// Stand-in for the billing SDK's successful token refresh as the merged build names it (TokenRefreshSuccess).
package unnamed;

public final class TokenRefreshSuccess extends TokenRefreshResult {
    public final AccessToken token;

    public TokenRefreshSuccess(AccessToken token) {
        this.token = token;
    }
}
