// Stand-in for an ads SDK's view helper (not served; merged name gl0): a() tags a view with its
// tracking state and gives that state back.
package com.inmobi.media;

import android.view.View;

public final class gl0 {
    private gl0() {
    }

    public static Object a(View view, fl0 state) {
        view.setTag(state);
        return state;
    }
}
