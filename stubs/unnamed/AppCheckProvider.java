// Stand-in for an app-check provider of the Firebase app (not served; merged build name
// AppCheckProvider): hands out attestation tokens for this process, each valid for one hour.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class AppCheckProvider implements AppCheckProviderFactory {
    public final ComponentHost app;
    public String token;
    public long expiresAt;

    public AppCheckProvider(ComponentHost app) {
        this.app = app;
    }

    public synchronized Task getToken() {
        if (this.token == null || System.currentTimeMillis() >= this.expiresAt) {
            this.token = UUID.randomUUID().toString();
            this.expiresAt = System.currentTimeMillis() + 3600000L;
        }
        return Tasks.forResult(this.token);
    }
}
