// Stand-in for an ads SDK's ad presenter (not served; merged name b0): no ad is shown, so its
// dialog only closes.
package com.vungle.ads.internal.presenter;

public class b0 {
    public static void a(b0 presenter, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
