// Stand-in for the billing SDK's HTTP result as the merged build names it (JsonResponse): the status code and the JSON body.
package unnamed;

import org.json.JSONObject;


public class JsonResponse {
    public final int responseCode;
    public final JSONObject body;

    public JsonResponse(int responseCode, JSONObject body) {
        this.responseCode = responseCode;
        this.body = body;
    }
}
