// Stand-in for retrofit's Callback as the app's HTTP call layer names it (ResponseCallback): told the response of a call, or its failure.
package unnamed;

public interface ResponseCallback {
    void onResponse(ExecutorCall call, ApiResponse response);

    void onFailure(ExecutorCall call, Throwable error);
}
