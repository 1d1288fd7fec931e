// Stand-in for Play services measurement's flags (not served): v is the list of upload status codes that are retried, a comma-separated flag read with its default.
package com.google.android.gms.measurement.internal;

public final class zzgo {
    public static final Flag v = new Flag("429");

    private zzgo() {
    }

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        // The flag's value; no flag service is reached here, so the default.
        public Object a(Object overrides) {
            return this.defaultValue;
        }
    }
}
