// Stand-in for an internal protobuf parse failure with a message, of Play services measurement (not served).
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzagl extends IOException {
    public zzagl(String message) {
        super(message);
    }
}
