package unnamed;

/**
 * Runs an update for a screen a moment after it was asked for; kind picks what target is and which
 * update runs.
 */
public final class DeferredUpdate implements Runnable {
    public final byte kind;
    public final Object target;

    public DeferredUpdate(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The options menu is rebuilt against the content that has just changed.
                ((BottomSheetActivity) this.target).invalidateOptionsMenu();
                return;
            default:
                return;
        }
    }
}
