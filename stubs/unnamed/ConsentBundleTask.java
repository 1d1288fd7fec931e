// Stand-in for the analytics SDK's consent update (not served): kind 1 stores the consent bundle in the measurement client.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzez;

public final class ConsentBundleTask implements Runnable {
    public final zzez measurement;
    public final Bundle consent;
    public final byte kind;

    public ConsentBundleTask(zzez measurement, Bundle consent, byte kind) {
        this.measurement = measurement;
        this.consent = consent;
        this.kind = kind;
    }

    @Override
    public void run() {
        measurement.consent.putAll(consent);
    }
}
