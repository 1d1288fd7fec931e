// Stand-in for an internal protobuf parse failure of Play services measurement (not served).
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzagk extends IOException {
    public zzagk() {
        super("Protocol message was invalid.");
    }
}
