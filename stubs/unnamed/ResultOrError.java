// Stand-in for a library internal that the merged build names ResultOrError (not served): only what BackgroundTask2 uses.
package unnamed;

public class ResultOrError {
    public Object arg0;

    public ResultOrError(Object arg0) {
        this.arg0 = arg0;
    }
}
