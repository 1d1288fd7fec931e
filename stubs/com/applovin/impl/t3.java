// Stand-in for an ads SDK's prompt (not served; merged name t3): its dialog closes on a click.
package com.applovin.impl;

public class t3 {
    public static void j(t3 prompt, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
