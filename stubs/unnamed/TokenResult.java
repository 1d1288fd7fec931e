// Stand-in for Firebase App Check's token result as the merged build names it (TokenResult): a token, or the error that kept one from being made.
package unnamed;

public class TokenResult {
    public final String token;
    public final Object error;

    public TokenResult(String token, Object error) {
        this.token = token;
        this.error = error;
    }
}
