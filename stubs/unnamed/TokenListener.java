// Stand-in for Firebase App Check's internal token callback (not served): told the token, or the
// error that kept one from being made.
package unnamed;

public interface TokenListener {
    void onSuccess(TokenResult result);

    void onFailure(TokenException error);
}
