// Stand-in for Firebase App Check's token source as the merged build names it (TokenSourceImpl): its listeners, refresh manager and cached token.
package unnamed;

import java.util.ArrayList;


public class TokenSourceImpl implements TokenSource {
    public final ArrayList listeners = new ArrayList();
    public final ArrayList tokenListeners = new ArrayList();
    public final RefreshManager refreshManager;
    public CachedToken cachedToken;

    public TokenSourceImpl(RefreshManager refreshManager) {
        this.refreshManager = refreshManager;
    }
}
