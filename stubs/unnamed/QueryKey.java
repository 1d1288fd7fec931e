// Stand-in for the realtime database's query spec as the merged build names it (QueryKey): a path and its parameters.
package unnamed;

public class QueryKey {
    public final NodePath path;
    public final QueryParams params;

    public QueryKey(NodePath path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public boolean isDefault() {
        return this.params == null;
    }

    public static QueryKey defaultAt(NodePath path) {
        return new QueryKey(path, null);
    }
}
