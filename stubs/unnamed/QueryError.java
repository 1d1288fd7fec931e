// Stand-in for the realtime database's error as the merged build names it (QueryError).
package unnamed;

public class QueryError {
    public final int code;
    public final String message;

    public QueryError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
