// Stand-in for an HTTP request builder of merged libraries as the merged build names it (RequestBuilder): its configuration, the user its customer info belongs to, and a request built from defaults.
package unnamed;

import java.util.Map;


import okhttp3.Request;

public class RequestBuilder {
    public Object config;
    public String appUserId;

    // Remembers whose customer info was just received.
    public void applyUserId(ConsentData customerInfo, String appUserId) {
        this.appUserId = appUserId;
    }

    // A request to the given URL (or the endpoint when none) with both header maps applied.
    public static Request buildRequestWithDefaults(RequestBuilder builder, String endpoint, String method, Map headers, Object body, Map extraHeaders, Object tag, String url, int defaultsMask) {
        Request.Builder request = new Request.Builder().url(url != null ? url : endpoint).method(method, null);
        if (headers != null) {
            for (Object entry : headers.entrySet()) {
                request.header(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
            }
        }
        if (extraHeaders != null) {
            for (Object entry : extraHeaders.entrySet()) {
                request.header(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
            }
        }
        return request.build();
    }
}
