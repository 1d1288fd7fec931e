/*
 * Immutable client settings copied out of a Builder, whose untyped fields are cast into typed
 * final fields at construction. The context is normalized to the application context unless it is
 * a device-protected storage context, and the base URL is trimmed. equals and hashCode compare the
 * configuration values only; context and executor take no part in either.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HttpClientConfig {

    public final Context context;

    public final String baseUrl, tag;
    public final CachePolicy cachePolicy;
    public final ExecutorService executor;
    public final StoreType syncMode;
    public final ConnectionType connectionType;
    public final DangerousSettings credentials;
    public final Logger2 logger;

    /**
     * Each cast throws ClassCastException if the builder field holds a different type.
     */
    public HttpClientConfig(Builder builder) {
        Context context = (Context) builder.context;
        // A device-protected context is kept as is, because switching to the application context
        // would drop its device-protected storage.
        if (!context.isDeviceProtectedStorage()) {
            context = context.getApplicationContext();
        }
        this.context = context;
        baseUrl = StringsKt.trim((String) builder.baseUrl).toString();
        tag = (String) builder.tag;
        cachePolicy = (CachePolicy) builder.cachePolicy;
        executor = (ExecutorService) builder.executor;
        syncMode = (StoreType) builder.syncMode;
        connectionType = (ConnectionType) builder.connectionType;
        credentials = (DangerousSettings) builder.credentials;
        logger = (Logger2) builder.logger;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        Class<?> cls = other != null ? other.getClass() : null;
        if (HttpClientConfig.class.equals(cls)) {
            HttpClientConfig that = (HttpClientConfig) other;
            // tag and logger are compared null-safely, credentials is dereferenced and must be
            // non-null, and the enum-like fields are compared by identity.
            if (Intrinsics.areEqual(baseUrl, that.baseUrl) &&
                    Intrinsics.areEqual(tag, that.tag) &&
                    cachePolicy == that.cachePolicy &&
                    syncMode == that.syncMode &&
                    credentials.equals(that.credentials) &&
                    connectionType == that.connectionType &&
                    Intrinsics.areEqual(logger, that.logger))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash codes of Boolean true and false, mixed in as fixed terms, and
        // 961 is 31 times 31. logger and credentials are dereferenced here, so they must be
        // non-null.
        int result = baseUrl.hashCode() * 31;
        String str = tag;
        result = 31 * (result + (str != null ? str.hashCode() : 0));
        result = 31 * (31 * (result + cachePolicy.hashCode()) + 1231);
        result = 31 * (31 * (result + syncMode.hashCode()) + 1237);
        result = 31 * (result + credentials.hashCode());
        result = 31 * (result + connectionType.hashCode()) + 1237;
        result = 31 * result + 1231;
        result = 961 * result;
        return 31 * (result + logger.hashCode()) + 1237;
    }
}
