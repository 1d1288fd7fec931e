// Stand-in for a library internal that the merged build names ApiRequest (not served): only what ErrorCodeCallback, ServiceDispatcher, ViewAttributes use.
package unnamed;

public class ApiRequest {
    public Object arg0;
    public Object arg1;
    public Object arg2;

    public static final ApiRequest VALUE_NAMES = new ApiRequest(null, null, null);

    public ApiRequest(Object arg0, Object arg1, Object arg2) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
