// Stand-in for the billing library's builder of log entry details (not served; merged name zzko).
package com.google.android.gms.internal.play_billing;

public class zzko extends zzgl {
    public zzko(zzkt message) {
        super(message);
    }
}
