package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the value a player section hands back once it has loaded (the player's summary JSON) in
 * a holder shared with the section's buttons, which read it when tapped. Kind 0 is the squad
 * selection sheet, 1 the pick team sheet, 2 the transfers price section, 3 the transfer list's
 * history section.
 */
public final class ReferenceAction implements SliderCallback {
    public final byte kind;
    public final AtomicReference reference;

    public ReferenceAction(AtomicReference reference, byte kind) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public final void onValue(Object obj) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                this.reference.set(obj);
                return;
        }
    }
}
