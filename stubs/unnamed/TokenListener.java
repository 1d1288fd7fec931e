// Stand-in for Firebase App Check's token listener as the merged build names it (TokenListener).
package unnamed;

public interface TokenListener {
    void onTokenChanged(TokenResult result);
}
