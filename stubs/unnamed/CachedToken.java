// Stand-in for Firebase App Check's cached token as the merged build names it (CachedToken): the token, when it was received and for how long it holds.
package unnamed;

public class CachedToken {
    public final String token;
    public final long receivedAtMillis;
    public final long expiresInMillis;

    public CachedToken(String token, long receivedAtMillis, long expiresInMillis) {
        this.token = token;
        this.receivedAtMillis = receivedAtMillis;
        this.expiresInMillis = expiresInMillis;
    }
}
