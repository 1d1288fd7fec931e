// Stand-in for the billing SDK's access token as the merged build names it (AccessToken): the token and when it expires.
package unnamed;

public class AccessToken {
    public final String token;
    public final long expiresAtMillis;

    public AccessToken(String token, long expiresAtMillis) {
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }
}
