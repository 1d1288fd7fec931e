// Stand-in for the crash reporter's settings HTTP request (not served): a GET of a URL with query
// parameters and headers. The settings service is not served, so executing it fails as an
// unreachable network would.
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    public final String url;
    public final Map<String, String> queryParams;
    public final Map<String, String> headers = new HashMap<>();

    public HttpRequest(String url, Map queryParams) {
        this.url = url;
        this.queryParams = queryParams;
    }

    public HttpRequest header(String name, String value) {
        this.headers.put(name, value);
        return this;
    }

    public Response execute() throws IOException {
        throw new IOException("Settings service not reachable: " + this.url);
    }

    public static final class Response {
        public final int code;
        public final String body;

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}
