// Stand-in for the billing SDK's request executor as the merged build names it (RequestFunction): performs one request.
package unnamed;

import java.io.IOException;


import org.json.JSONException;

public interface RequestFunction {
    Object invoke(Object request) throws IOException, JSONException;
}
