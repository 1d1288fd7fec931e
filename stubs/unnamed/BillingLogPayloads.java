// Stand-in for the billing library's log-entry helpers (not served; merged name): the log format
// version and a successful-call entry.
package unnamed;

import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkn;

public final class BillingLogPayloads {
    public static final int logVersion = 10;

    private BillingLogPayloads() {
    }

    public static zzjp success(int type, zzjz action) {
        zzgl builder = zzjp.s();
        zzjp.r((zzjp) builder.b, type);
        zzgl versionBuilder = zzkn.r();
        zzkn.s((zzkn) versionBuilder.b, logVersion);
        zzjp.v((zzjp) builder.b, (zzkn) versionBuilder.d());
        return (zzjp) builder.d();
    }
}
