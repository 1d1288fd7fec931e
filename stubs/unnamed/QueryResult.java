// Stand-in for a library internal that the merged build names QueryResult: only the members the app's code uses.
package unnamed;

public class QueryResult {
    public Object items;
}
