/*
 * Immutable holder pairing a measurement event object with a name and a kind byte. It has no
 * behaviour of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzg;

public final class ConfigEntry {

    public final byte kind;
    public final zzg event;
    public final String name;

    public ConfigEntry(zzg event, String name, byte kind) {
        this.kind = kind;
        this.event = event;
        this.name = name;
    }
}
