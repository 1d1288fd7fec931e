/*
 * Delivers a stored byte payload to a zzrn listener. Each notifyListener call parses the bytes
 * into a zzrm with zzrm.C and zzafg.b, then hands the message to a. Only the raw bytes are kept,
 * so parsing is repeated on every call.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.measurement.zzafg;
import com.google.android.gms.internal.measurement.zzagl;
import com.google.android.gms.internal.measurement.zzrm;
import com.google.android.gms.internal.measurement.zzrn;

public final class DataNotifier implements ListenerHolder.Notifier {
    public final byte[] data;

    public DataNotifier(NotifierFactory factory, byte[] data) {
        this.data = data;
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void notifyListener(Object listener) {
        // The cast throws ClassCastException if the holder passes any listener other than a zzrn.
        zzrn target = (zzrn) listener;
        zzrm message;
        try {
            message = zzrm.C(this.data, zzafg.b);
        } catch (zzagl e) {
            // Unparseable payloads are not delivered.
            return;
        }
        target.a(message);
    }
}
