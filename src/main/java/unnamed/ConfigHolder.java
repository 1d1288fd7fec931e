/*
 * Wraps a single zzrh configuration value in an immutable holder.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzrh;

public final class ConfigHolder {

    public final zzrh config;


    public ConfigHolder(zzrh config) {
        this.config = config;
    }

}
