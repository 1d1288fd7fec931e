/*
 * Wraps one AtomicBoolean as a zzks implementation, created either from a kind code or from an
 * explicit starting value.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanHolder implements zzks {

    public final AtomicBoolean flag;

    public AtomicBooleanHolder(byte kind) {
        // Every kind value, 2 or any other, starts the flag at false.
        switch (kind) {
            case 2:
                flag = new AtomicBoolean(false);
                break;
            default:
                flag = new AtomicBoolean(false);
        }
    }

    public AtomicBooleanHolder(boolean initialValue) {
        flag = new AtomicBoolean(initialValue);
    }
}
