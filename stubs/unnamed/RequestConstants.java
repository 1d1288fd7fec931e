// Stand-in for HTTP request defaults as the merged build names them (RequestConstants).
package unnamed;

public final class RequestConstants {
    public static final String DEFAULT_METHOD = "GET";

    private RequestConstants() {
    }
}
