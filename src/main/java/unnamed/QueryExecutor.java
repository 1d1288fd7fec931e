/*
 * Runs its query through the ClientStore held by source, wrapping it in a ClientCall whose kind
 * matches its own. Kind 0 returns the result as a Boolean; any other kind casts it to Iterable.
 */
package unnamed;

public final class QueryExecutor implements SyncAction {
    public final byte kind;
    public final SourceHolder source;
    public final PremierAuthApi query;

    public QueryExecutor(SourceHolder source, PremierAuthApi query, byte kind) {
        this.kind = kind;
        this.source = source;
        this.query = query;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            default:
                ClientStore apiClient = ((ClientStore) this.source.client);
                PremierAuthApi runAfterConnected = this.query;
                apiClient.getClass();
                return (Iterable) apiClient.run(new ClientCall(apiClient, runAfterConnected, (byte) 1));
            case 0:
                ClientStore apiClient2 = (ClientStore) this.source.client;
                PremierAuthApi runAfterConnected2 = this.query;
                apiClient2.getClass();
                Boolean result = (Boolean) apiClient2.run(new ClientCall(apiClient2, runAfterConnected2, (byte) 0));
                // Unboxing makes a null result throw a NullPointerException instead of returning
                // null.
                result.booleanValue();
                return result;
        }
    }
}
