// Stand-in for small helpers of merged libraries under one merged name (SqlStatementUtils): a typed proxy over an invocation handler, and the rows a statement changed.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class SqlStatementUtils {
    private SqlStatementUtils() {
    }

    /**
     * A JSON object as a map of its keys to their values (nested objects and arrays as maps and
     * lists when deep is set).
     */
    public static java.util.Map jsonToMap(org.json.JSONObject json, boolean deep) throws org.json.JSONException {
        return JsonMaps.toMap(json, deep);
    }

    public static Object createProxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(SqlStatementUtils.class.getClassLoader(), new Class[]{type}, handler);
    }

    public static int changedRows(SqlDatabase db) {
        return db.changes();
    }

    // The billing SDK's token refresh request: the endpoint and the key it refreshes.
    public static java.util.Map createRefreshRequest(String key) {
        java.util.LinkedHashMap request = new java.util.LinkedHashMap();
        request.put("path", "/v1/auth/refresh");
        request.put("refresh_token", key);
        return request;
    }

    // The access token of a refresh response, or null when it holds none.
    public static AccessToken extractAccessToken(JsonResponse response) {
        if (response == null || response.body == null) {
            return null;
        }
        String token = response.body.optString("access_token", null);
        if (token == null) {
            return null;
        }
        return new AccessToken(token, System.currentTimeMillis() + response.body.optLong("expires_in", 0L) * 1000L);
    }
}
