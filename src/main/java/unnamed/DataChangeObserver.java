/*
 * Forwards adapter data changes to one target, chosen by kind. With 0 the target is a ViewPager2
 * whose fields are set directly; with any other value it is a Presenter that is told through
 * onDataSetChanged. Both range callbacks route to onChanged, so position, count and payload are
 * ignored.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class DataChangeObserver extends RecyclerDataObserver {
    public final byte kind;
    public final Object target;

    public DataChangeObserver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                viewPager2.e = true;
                viewPager2.l.l = true;
                return;
            default:
                ((Presenter) this.target).onDataSetChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }
}
