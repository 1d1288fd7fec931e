package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Web addresses the app was opened with. getIntentUrl reads the address of the activity's intent:
 * the string extra named key when there is one, else the intent's data; with consume set it is
 * taken off the intent, so it is handled once. handleUrl hands an http or https address to the
 * handler and ignores anything else.
 */
public final class UrlHelper {
    /** Takes an address the app was asked to open. */
    public interface UrlHandler {
        void onUrl(String url);
    }

    private UrlHelper() {
    }

    public static String getIntentUrl(Activity activity, String key, boolean consume) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        String url = key != null ? intent.getStringExtra(key) : null;
        if (url == null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            url = intent.getDataString();
        }
        if (url != null && consume) {
            if (key != null) {
                intent.removeExtra(key);
            }
            intent.setData(null);
        }
        return url;
    }

    public static void handleUrl(Activity activity, String url, UrlHandler handler) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            handler.onUrl(url);
        }
    }
}
