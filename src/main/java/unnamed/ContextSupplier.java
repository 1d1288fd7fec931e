/*
 * Supplier that holds a context and a configuration object and, when invoked, returns the result
 * of one of two static calls on the same class. The byte mode picks the call.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements Supplier2 {
    public final byte mode;

    public final Context context;
    public final com.inmobi.media.s metricsConfig;

    public ContextSupplier(Context context, com.inmobi.media.s metricsConfig, byte mode) {
        this.mode = mode;
        this.context = context;
        this.metricsConfig = metricsConfig;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return com.inmobi.media.x.a(this.context, this.metricsConfig);
            // Mode 0 takes the first call, and every other value takes this one.
            default:
                return com.inmobi.media.x.b(this.context, this.metricsConfig);
        }
    }
}
