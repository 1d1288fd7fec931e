// Stand-in for a library internal that the merged build names ResultPair: only the members the app's code uses.
package unnamed;

public class ResultPair {
    public final Object first;
    public final Object second;

    public ResultPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
    public ResponseData responseData;
    public ResponseWrapper responseWrapper;

    public ResultPair(ResponseData responseData, ResponseWrapper responseWrapper) {
        this.responseData = responseData;
        this.responseWrapper = responseWrapper;
    }
}
