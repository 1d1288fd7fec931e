// Stand-in for a library internal that the merged build names FontLoader (not served): only what SharedStateHolder, TaskRunnable2 use.
package unnamed;

public class FontLoader {

    // One TypedValue per thread, reused while resolving font resources.
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    // Loads a font resource; the callback, when given, hears the result too.
    public static android.graphics.Typeface loadFont(android.content.Context context, int resId, android.util.TypedValue value, int style, FontCallback callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        android.graphics.Typeface typeface = null;
        try {
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, resId);
        } catch (android.content.res.Resources.NotFoundException e) {
            typeface = null;
        }
        if (callback != null) {
            if (typeface != null) {
                callback.onFontRetrieved(typeface);
            } else {
                callback.onFontRetrievalFailed(-3);
            }
        }
        return typeface;
    }

    // The emoji font loader of one font provider (TaskRunnable2 kind 11): the provider's authority,
    // package and signing certificates, the lock its executor is set under, and that executor.
    public final Object lock = new Object();
    public java.util.concurrent.ThreadPoolExecutor executor;
    public android.content.Context context;
    public androidx.core.provider.FontRequest request;

    public FontLoader() {
    }

    public FontLoader(android.content.Context context, androidx.core.provider.FontRequest request) {
        this.context = context;
        this.request = request;
    }

    // Fetches the emoji font from the provider on the executor; the result (the provider's font
    // family result) or the failure goes to the callback.
    public void load(LoadCallback callback) {
        java.util.concurrent.Executor runner;
        synchronized (this.lock) {
            runner = this.executor;
        }
        Runnable fetch = () -> {
            try {
                androidx.core.provider.FontsContractCompat.FontFamilyResult result =
                        androidx.core.provider.FontsContractCompat.fetchFonts(this.context, null, this.request);
                if (result.getStatusCode() != androidx.core.provider.FontsContractCompat.FontFamilyResult.STATUS_OK) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                callback.onLoaded(result);
            } catch (Throwable throwable) {
                callback.onFailed(throwable);
            }
        };
        if (runner != null) {
            runner.execute(fetch);
        } else {
            fetch.run();
        }
    }
}
