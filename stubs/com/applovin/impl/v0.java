// Stand-in for an ads SDK's link prompt (not served; merged name v0): its dialog closes on a
// click; no ad link is ever offered.
package com.applovin.impl;

public class v0 {
    public static void o(v0 prompt, android.net.Uri uri, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void q(android.net.Uri uri, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
