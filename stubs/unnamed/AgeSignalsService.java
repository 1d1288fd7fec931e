// Stand-in for Play age signals' service client as the merged build names it (AgeSignalsService). The service is not on this device, so there is no connection and each call fails with its error code.
package unnamed;

import com.google.android.gms.internal.playcore_age_signals.zzx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;


public class AgeSignalsService {
    public zzx connection;
    public int serviceVersion;

    public boolean isVersionSupported(int minVersion) {
        return this.connection != null && this.serviceVersion >= minVersion;
    }

    public static Task failure(int errorCode) {
        return Tasks.forException(new IllegalStateException("Age signals error " + errorCode));
    }
}
