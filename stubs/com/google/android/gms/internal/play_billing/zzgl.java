// Stand-in for the billing library's log-message builder as the merged build names it (zzgl; not
// served): b is the message being built, e() readies it for a write, d() hands it out. The messages
// here are plain objects written in place, so e() has nothing to copy.
package com.google.android.gms.internal.play_billing;

public class zzgl {
    public Object b;

    public zzgl(Object message) {
        this.b = message;
    }

    public void e() {
    }

    public Object d() {
        return this.b;
    }
}
