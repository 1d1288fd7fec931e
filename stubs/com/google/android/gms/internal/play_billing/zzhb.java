// Stand-in for an internal protobuf parse failure of the billing library (not served).
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

public class zzhb extends IOException {
    public zzhb(String message) {
        super(message);
    }
}
