// Stand-in for Firebase App Check's token loader (not served): no attestation provider is served,
// so loading fails; callback is told the outcome.
package unnamed;

public class TokenLoader {
    public TokenListener callback;

    public TokenResult load() throws TokenException {
        throw new TokenException(6, "No App Check provider is installed.", null);
    }
}
