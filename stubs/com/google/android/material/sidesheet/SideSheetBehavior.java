// Stand-in for the material side sheet behaviour (newer than the material version served): the
// sheet's state (h under the merged build's name), its settling helper (i) and the state setter (s).
package com.google.android.material.sidesheet;

import unnamed.PendingAnimation;

public class SideSheetBehavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int h = STATE_HIDDEN;
    public PendingAnimation i;

    public void s(int state) {
        this.h = state;
    }
}
