/*
 * Applies one stored int to one stored target when run, with kind choosing both the target's type
 * and the action. Kind 1 refreshes a ready MatchFragment. Kind 0 turns a focus-change code into a
 * focus state and a player command on an AudioFocusManager. Kind 2 sets a MaterialButton icon
 * size, and the remaining kinds pass the int to SDK methods. The cast in each branch must match
 * the object given to the constructor, or run throws ClassCastException.
 */
package unnamed;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.button.MaterialButton;
import com.tiktok.appevents.TTAppEventLogger;

public final class IntSetterTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final int value;

    public IntSetterTask(Object o, int i, byte b2) {
        this.kind = b2;
        this.target = o;
        this.value = i;
    }


    @Override
    public final void run() {
        byte b = kind;
        int i = this.value;
        Object target = this.target;
        switch (b){
            case 1: {
                MatchFragment game = (MatchFragment) target;
                // While the fragment is not ready, the time stamp, reload and refresh are all
                // skipped.
                if (game.isReady()) {
                    // Matching the store's current event id stamps the time, and matching
                    // pendingEventId reloads; both can fire for the same value.
                    if (i == AppDataStore.instance.getCurrentEventId()) {
                        game.lastEventTime = System.currentTimeMillis();
                    }
                    if (i == game.pendingEventId) {
                        game.reloadPending();
                    }
                    game.refreshViews();
                    return;
                }
                return;
            }
            case 0: {
                FocusChangeListener focusListener = (FocusChangeListener)target;
                AudioFocusManager manager = focusListener.manager;
                // Codes -3 and -2 are handled in the else branches below: -2 sends command 0 and
                // records state 3, while -3 only records state 4.
                if (!(i == -3 || i == -2)) {
                    if (i != -1) {
                        if (i != 1) {
                            // Codes other than -3, -2, -1 and 1 only log a warning and leave the
                            // focus state alone.
                            Logs.warnWithValue(i, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            // Code 1 records state 2 before sending command 1, the reverse of the
                            // -1 order below.
                            manager.setFocusState(2);
                            ConsentCallback callback = manager.playerControl;
                            if (callback != null) {
                                PlayerImpl listener = callback.player;
                                listener.applyFocusCommand(1, 1, listener.getPlayState());
                            }
                        }
                    } else {
                        // For -1 the player is told first, then focus is abandoned and state 1
                        // recorded; a null playerControl skips only the player step.
                        ConsentCallback callback2 = manager.playerControl;
                        if (callback2 != null) {
                            PlayerImpl listener2 = callback2.player;
                            listener2.applyFocusCommand(-1, 2, listener2.getPlayState());
                        }
                        manager.abandonFocus();
                        manager.setFocusState(1);
                    }
                } else if (i == -2) {
                    ConsentCallback callback3 = manager.playerControl;
                    if (callback3 != null) {
                        PlayerImpl listener3 = callback3.player;
                        listener3.applyFocusCommand(0, 1, listener3.getPlayState());
                    }
                    manager.setFocusState(3);
                } else {
                    manager.setFocusState(4);
                }
                return;
            }
            case 2: {
                MaterialButton materialButton = (MaterialButton) target;
                int[] iArr = MaterialButton.O;
                materialButton.setIconSize(i);
                return;
            }
            case 3: MaxAdPlacer.c((MaxAdPlacer) target,i);return;
            case 4: TTAppEventLogger.a((TTAppEventLogger)target,i);return;
            case 5: com.applovin.impl.adview.a.N((com.applovin.impl.adview.a)target,i); return;
            case 6: com.inmobi.media.cp.a((com.inmobi.media.cp)target,i);return;
            case 7: com.applovin.impl.sdk.j.f((com.applovin.impl.sdk.j.a)target,i); return;
            case 8: com.applovin.impl.r2.m((com.applovin.impl.r2)target,i); return;
            case 9: com.inmobi.media.w6.a((com.inmobi.media.w6)target,i); return;
            // Every kind outside 0 to 9 lands here, and c receives the value plus one, so 4
            // becomes 5.
            default: ((ads_mobile_sdk.z64)target).c(i+1);return;
        }
    }
}
