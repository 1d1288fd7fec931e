// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). jt0: the
// fallback initialization task; c provides the initializer, b the init-method provider.
package ads_mobile_sdk;

import java.util.function.Supplier;

public class jt0 {
    public final Supplier b;
    public final Supplier c;

    public jt0(Supplier b, Supplier c) {
        this.b = b;
        this.c = c;
    }
}
