// Stand-in for a library internal that the merged build names Logger2: only the members the app's code uses.
package unnamed;

public class Logger2 {
    public String url;


    // The crash reporter's settings client role: the settings query parameters of the app.
    public static java.util.HashMap buildQueryParams(SettingsParams params) {
        java.util.HashMap query = new java.util.HashMap();
        query.put("build_version", params.buildVersion);
        query.put("display_version", params.displayVersion);
        query.put("source", Integer.toString(params.source));
        if (params.instanceId != null && !params.instanceId.isEmpty()) {
            query.put("instance", params.instanceId);
        }
        return query;
    }

    public static void applyHeaders(HttpRequest request, SettingsParams params) {
        request.header("X-CRASHLYTICS-GOOGLE-APP-ID", params.googleAppId);
        request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
    }

    // The settings JSON of a successful response, or null for any other status.
    public org.json.JSONObject parseResponse(HttpRequest.Response response) {
        if (response.code != 200 && response.code != 201 && response.code != 202 && response.code != 203) {
            return null;
        }
        try {
            return new org.json.JSONObject(response.body);
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
