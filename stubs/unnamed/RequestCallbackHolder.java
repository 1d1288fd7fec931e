// Stand-in for Cronet's callback holder as the merged build names it (RequestCallbackHolder): a request and its callback.
package unnamed;

public class RequestCallbackHolder {
    public final CronetRequest request;
    public final CronetCallback callback;

    public RequestCallbackHolder(CronetRequest request, CronetCallback callback) {
        this.request = request;
        this.callback = callback;
    }
}
