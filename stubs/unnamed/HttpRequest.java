// Stand-in for a library internal that the merged build names HttpRequest (not served): only what BackgroundTask2 uses.
package unnamed;

public class HttpRequest {
    public Object arg0;
    public Object arg1;

    public HttpRequest(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
