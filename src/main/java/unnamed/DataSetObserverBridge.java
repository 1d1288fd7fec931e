/*
 * Adapter data-change observer that sends every notification to one of two targets, chosen by the
 * mode byte given at construction. In mode 0 each range callback goes through onChanged, which
 * casts the target to FragmentMaxLifecycleEnforcer and calls h(true). In any other mode every
 * callback, onChanged included, casts the target to ScrollRefreshHelper and calls b(). Range
 * positions, counts and payloads are never read.
 */
package unnamed;

public final class DataSetObserverBridge extends RecyclerDataObserver {
    /**
     * Only 0 is tested; every other value selects the ScrollRefreshHelper path, so the target
     * passed in must match the mode or the cast throws ClassCastException.
     */
    public final byte mode;
    public final Object target;

    public DataSetObserverBridge(Object target, byte t) {
        mode = t;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (mode) {
            case 0:
                ((FragmentMaxLifecycleEnforcer) target).h(true);
                break;
            default:
                ((ScrollRefreshHelper) target).b();
        }
    }

    @Override
    public final void onItemRangeChanged(int start, int count) {
        switch (mode) {
            case 0:
                this.onChanged();
                break;
            default:
                ((ScrollRefreshHelper) target).b();
        }
    }

    @Override
    public final void onItemRangeChanged(int start, int count, Object payload) {
        switch (mode) {
            case 0:
                this.onChanged();
                break;
            default:
                ((ScrollRefreshHelper) target).b();
        }
    }

    @Override
    public final void onItemRangeInserted(int start, int count) {
        switch (mode) {
            case 0:
                this.onChanged();
                break;
            default:
                ((ScrollRefreshHelper) target).b();
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int count) {
        switch (mode) {
            case 0:
                this.onChanged();
                break;
            default:
                ((ScrollRefreshHelper) target).b();
        }
    }

    @Override
    public final void onItemRangeRemoved(int start, int count) {
        switch (mode) {
            case 0:
                this.onChanged();
                break;
            default:
                ((ScrollRefreshHelper) target).b();
        }
    }
}
