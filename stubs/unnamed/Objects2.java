// Stand-in for a grab bag of small static helpers of merged library code (object equality of the
// language runtime, theme motion lookup of the widget library) under the merged name Objects2.
// Members are added as callers need them.
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

public final class Objects2 {
    private Objects2() {
    }

    /**
     * The subscriber attribute cache as JSON: {"attributes": {user id: {key: {"key", "value",
     * "is_synced"}}}}.
     */
    public static org.json.JSONObject toJson(java.util.Map attributesByUser) {
        try {
            org.json.JSONObject users = new org.json.JSONObject();
            for (Object userEntry : attributesByUser.entrySet()) {
                java.util.Map.Entry user = (java.util.Map.Entry) userEntry;
                org.json.JSONObject attributes = new org.json.JSONObject();
                for (Object attributeEntry : ((java.util.Map) user.getValue()).entrySet()) {
                    StoredAttribute attribute = (StoredAttribute) ((java.util.Map.Entry) attributeEntry).getValue();
                    org.json.JSONObject json = new org.json.JSONObject();
                    json.put("key", attribute.key);
                    json.put("value", attribute.value == null ? org.json.JSONObject.NULL : attribute.value);
                    json.put("is_synced", attribute.synced);
                    attributes.put(attribute.key, json);
                }
                users.put((String) user.getKey(), attributes);
            }
            return new org.json.JSONObject().put("attributes", users);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * The interpolator the theme names under attr, or fallback when the theme has none.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_STRING || value.resourceId == 0) {
            return fallback;
        }
        try {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // A supervisor-style job: a failed child is never retried and does not cancel the others.
    public static NoRetryPolicy newPolicy() {
        return new NoRetryPolicy(null);
    }

    // Two context parts joined into one coroutine context.
    public static CoroutineContextElement plus(Object first, Object second) {
        java.util.ArrayList parts = new java.util.ArrayList();
        parts.add(first);
        parts.add(second);
        return new CombinedContext(parts);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
