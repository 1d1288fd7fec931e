// Stand-in for a library internal that the merged build names QueryLambda (not served): only what TaskRunnable2 uses.
package unnamed;

public class QueryLambda {
    public Object arg0;
    public Object arg1;

    public QueryLambda(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
