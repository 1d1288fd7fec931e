package unnamed;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The answer to one HttpCall: the raw HTTP response, the converted body of a successful answer
 * and the unread error body of a failed one (exactly one of the two is non-null for a call that
 * reached the server). The callers name the raw response in several ways (raw, rawResponse,
 * response, httpResponse, status); all of them hold the same object.
 */
public final class ApiResponse<T> {
    public final Response raw;
    public final Response rawResponse;
    public final Response response;
    public final Response httpResponse;
    public final Response status;
    public final T body;
    public final ResponseBody errorBody;

    public ApiResponse(Response raw, T body, ResponseBody errorBody) {
        this.raw = raw;
        this.rawResponse = raw;
        this.response = raw;
        this.httpResponse = raw;
        this.status = raw;
        this.body = body;
        this.errorBody = errorBody;
    }
}
