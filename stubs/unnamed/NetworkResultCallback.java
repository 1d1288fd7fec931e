// Stand-in for Play services measurement's network callback as the merged build names it (called ResponseCallback in SharedStateHolder, a name the HTTP call callback holds): the result of one request.
package unnamed;

import java.io.IOException;
import java.util.Map;


public interface NetworkResultCallback {
    void reportResult(String message, int code, IOException exception, byte[] response, Map headers);
}
