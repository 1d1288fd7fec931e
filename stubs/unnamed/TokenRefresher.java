// Stand-in for Firebase App Check's token refresher as the merged build names it (TokenRefresher): the current token, its listener and the next scheduled refresh. No attestation provider is served, so it never obtains a token of its own.
package unnamed;

public class TokenRefresher {
    public TokenResult currentToken;
    public TokenListener listener;
    public long scheduledDelayMillis = -1L;

    public void scheduleRefresh(long delayMillis) {
        this.scheduledDelayMillis = delayMillis;
    }

    public void cancel() {
        this.scheduledDelayMillis = -1L;
    }

    public TokenResult fetchNew(boolean forceRefresh) throws TokenException {
        return new TokenResult(null, "No App Check provider is installed.");
    }

    public TokenResult refresh(boolean forceRefresh) throws TokenException {
        return this.currentToken != null && !forceRefresh ? this.currentToken : fetchNew(forceRefresh);
    }
}
