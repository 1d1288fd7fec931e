// Stand-in for a library internal that the merged build names TokenRefreshSuccess: only the members the app's code uses.
package unnamed;

public class TokenRefreshSuccess {
    public AccessToken accessToken;

    public TokenRefreshSuccess(AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}
