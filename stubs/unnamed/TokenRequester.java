// Stand-in for Firebase App Check's token requester (not served): no attestation provider is
// served, so a request fails; listener is told the outcome.
package unnamed;

public class TokenRequester {
    public TokenListener listener;

    public TokenResult request() throws TokenException {
        throw new TokenException(6, "No App Check provider is installed.", null);
    }
}
